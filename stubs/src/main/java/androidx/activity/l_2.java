// Declaration for library-copy code (androidx.activity internal); no app job reaches it.
package androidx.activity;

public abstract class l_2 extends result.ResultRegistry {
}
