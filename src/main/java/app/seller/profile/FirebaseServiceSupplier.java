/*
 * Supplies Firebase service handles through zero-argument Kotlin functions, with the kind number
 * fixed at construction choosing the call. Four shared instances exist, one per kind. Kinds 0 and
 * 2 return FirebaseAuth.getInstance(). Kind 1 and every other value return the same
 * FirebaseFirestore call.
 */
package app.seller.profile;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseServiceSupplier extends Lambda implements Function0 {

    public final int kind;

    public static final FirebaseServiceSupplier authSupplier = new FirebaseServiceSupplier(0, 0);

    public static final FirebaseServiceSupplier firestoreSupplier = new FirebaseServiceSupplier(0, 1);

    public static final FirebaseServiceSupplier secondaryAuthSupplier = new FirebaseServiceSupplier(0, 2);

    public static final FirebaseServiceSupplier secondaryFirestoreSupplier = new FirebaseServiceSupplier(0, 3);

    /**
     * All four shared instances pass arity 0 to the Lambda base, which matches Function0's
     * no-argument invoke.
     */
    public FirebaseServiceSupplier(int arity, int kind) {

        super(arity);

        this.kind = kind;

    }

    @Override
    public final Object invoke() {

        // Kind 3 and any value outside 0 to 2 land in the default branch, so they behave exactly
        // like kind 1.
        switch (this.kind) {

            case 0:

                return FirebaseAuth.getInstance();

            case 1:

                return FirebaseFirestore.b();

            case 2:

                return FirebaseAuth.getInstance();

            default:

                return FirebaseFirestore.b();

        }

    }

}
