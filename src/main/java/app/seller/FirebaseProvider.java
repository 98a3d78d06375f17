/*
 * Zero-argument Kotlin function objects that return a Firebase handle each time they are invoked.
 * Kinds 1 and 3 return FirebaseAuth.getInstance(); kinds 0, 2 and every other value return
 * FirebaseFirestore.b(). The five static fields are prebuilt instances, one for each kind from 0
 * to 4.
 */
package app.seller;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Proveedores sin argumentos de las instancias de FirebaseFirestore y
// FirebaseAuth; `kind` elige cuál se devuelve.
public final class FirebaseProvider extends Lambda implements Function0 {
    public final int kind;

    public static final FirebaseProvider firestoreSupplier = new FirebaseProvider(0, 0);
    public static final FirebaseProvider authSupplier = new FirebaseProvider(0, 1);
    public static final FirebaseProvider secondFirestoreSupplier = new FirebaseProvider(0, 2);
    public static final FirebaseProvider secondAuthSupplier = new FirebaseProvider(0, 3);
    public static final FirebaseProvider thirdFirestoreSupplier = new FirebaseProvider(0, 4);


    /**
     * Arity is passed to Lambda; every shared instance uses 0, matching Function0.
     */
    public FirebaseProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return FirebaseFirestore.b();
            case 1: return FirebaseAuth.getInstance();
            case 2: return FirebaseFirestore.b();
            case 3: return FirebaseAuth.getInstance();
            default: return FirebaseFirestore.b();
        }
    }
}
