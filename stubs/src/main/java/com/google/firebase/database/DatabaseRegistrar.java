// Declaration for library-copy code (firebase-database registrar, not served); no app job reaches it.
package com.google.firebase.database;

public final class DatabaseRegistrar {
    private DatabaseRegistrar() {
    }

    public static Object a(S2.o_2 container) {
        throw new UnsupportedOperationException("firebase-database is not part of this build");
    }
}
