/*
 * Files a payout request once the seller's profile snapshot arrives: invoke builds the seller's
 * full name from the snapshot, reserves a new request id under 'solicitudesPago', uid,
 * 'pendientes', and writes a map holding uid, name, amount, clabe, tour name, status "Pendiente"
 * and a server timestamp. A successful write hands generatedRef and the fragment to SwitchLambda
 * kind 6, and a failure goes to PaymentFailureListener code 11.
 */
package app.seller;

import java.util.HashMap;

import app.async.SwitchLambda;
import f3.B_2;
import f3.b_2;
import f3.g;
import com.google.firebase.firestore.FieldValue;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PaymentRequestHandler extends Lambda implements Function1 {

    public final PaymentFragment fragment;
    public final String uid;
    public final double amount;
    public final String clabe;
    public final String tourName;
    public final g generatedRef;

    public PaymentRequestHandler(PaymentFragment paymentFragment, String str, double d6, String str2, String str3, g gVar) {
        super(1);
        this.fragment = paymentFragment;
        this.uid = str;
        this.amount = d6;
        this.clabe = str2;
        this.tourName = str3;
        this.generatedRef = gVar;
    }

    @Override
    public final Object invoke(Object obj) {
        f3.h_2 snapshot = (f3.h_2) obj;
        String nombre = snapshot.g("nombre");
        if (nombre == null) {
            nombre = "";
        }
        String apellido = snapshot.g("apellido");
        // Missing parts become empty and the trim drops the joining space: nombre "Ana" with no
        // apellido gives "Ana", and neither present gives "".
        String fullName = StringsKt.trim(nombre + " " + (apellido != null ? apellido : "")).toString();
        PaymentFragment paymentFragment = this.fragment;
        b_2 requests = paymentFragment.getFirestore().a("solicitudesPago");
        String uid = this.uid;
        // The id is taken before writing so the same value is both the document key and the stored
        // idSolicitud.
        String requestId = requests.j(uid).a("pendientes").document().getId();
        x4.h_2.d(requestId, "getId(...)");
        HashMap mapX = MapsKt.hashMapOf(new Pair[]{new Pair("uidGuia", uid), new Pair("nombreGuia", fullName), new Pair("monto", Double.valueOf(this.amount)), new Pair("clabe", this.clabe), new Pair("estado", "Pendiente"), new Pair("fechaSolicitud", FieldValue.serverTimestamp()), new Pair("idSolicitud", requestId), new Pair("nombreTour", this.tourName)});
        paymentFragment.getFirestore().a("solicitudesPago").j(uid).a("pendientes").j(requestId).d(mapX, B_2.b).addOnSuccessListener(new SuccessDispatcher(new SwitchLambda(6, this.generatedRef, paymentFragment), 29)).addOnFailureListener(new PaymentFailureListener(paymentFragment, 11));
        return Unit.INSTANCE;
    }
}
