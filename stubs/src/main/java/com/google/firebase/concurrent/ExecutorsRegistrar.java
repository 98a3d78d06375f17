// Declaration for library-copy code (firebase-common ExecutorsRegistrar, not in the served firebase-common); no app job reaches it.
package com.google.firebase.concurrent;

import T2.n_2;

public final class ExecutorsRegistrar {
    public static n_2 a;
    public static n_2 b;
    public static n_2 c;

    private ExecutorsRegistrar() {
    }
}
