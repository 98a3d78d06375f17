// Declaration for library-copy code (play-services-basement untracked ServiceConnection internal); no app job reaches it.
package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

public interface P_2 extends ServiceConnection {
}
