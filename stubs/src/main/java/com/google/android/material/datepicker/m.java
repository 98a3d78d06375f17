// Declaration for library-copy code (Material internal); no app job reaches it.
package com.google.android.material.datepicker;

public abstract class m {
    public abstract void l();
}
