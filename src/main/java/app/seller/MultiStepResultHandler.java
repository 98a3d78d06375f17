/*
 * Handles the success results of several Firebase tasks across the seller screens. It picks one
 * branch by action code, and payload, owner, subject and uid mean something different in each
 * branch. Branches chain further asynchronous work: adding a chat message, sending a support
 * email, reading the seller before saving a tour or a payment request, writing a new seller
 * profile, and loading payout accounts. Two branches count finished image uploads in a shared
 * counter and act only on the last one. The first constructor fixes action 4; the other three
 * differ only in parameter order.
 */
package app.seller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.ChatGuiaActivity;
import com.lorvilix.nativos.RegisterActivity;

import app.async.SwitchLambda;
import listeners.SuccessListenerAdapter;
import app.databinding.ExperienceFormBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QuerySnapshot;

public final class MultiStepResultHandler extends Lambda implements Function1 {
    // Selects which callback body runs; the captured values below mean different things per action
    public final int action;

    /**
     * Per action: the data added to the chat for 0, the description for 1, the shared upload
     * counter for 2 and 3, the payment fragment for 4, the email for 5, the reservations fragment
     * for 6, and the Firestore instance for the default.
     */
    public final Object payload;

    /**
     * Per action: the chat activity for 0, the edit fragments for 1, 2 and 3, the clabe string for
     * 4, the register activity for 5, the tipo string for 6, and the adapter for the default.
     */
    public final Object owner;

    /**
     * Per action: the reference whose conversacion collection receives the message for 0, tipo for
     * 1, the URL list for 2 and 3, the finances reference for 4, apellido for 5, the guide
     * reference for 6, and the cards fragment for the default.
     */
    public final Object subject;
    /**
     * Usually a user id, but for action 5 it carries the first name.
     */
    public final String uid;

    /**
     * Builds the payment-request handler: the fragment goes in payload, clabe in owner and the
     * finances reference in subject.
     */
    public MultiStepResultHandler(PaymentFragment paymentFragment, String uid, String clabe, f3.g finanzasRef) {
        super(1);
        this.action = 4;
        this.payload = paymentFragment;
        this.uid = uid;
        this.owner = clabe;
        this.subject = finanzasRef;
    }

    @Override
    public final Object invoke(Object obj) {
        String sellerId;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.action) {
            // Adds the payload to the conversacion collection. Success goes to a chat handler with
            // action 3, which takes its message-sent branch; failure goes to a handler given the
            // activity and uid.
            case 0:
                ((f3.g) this.subject).a("conversacion").add(this.payload).addOnSuccessListener(new SuccessListenerAdapter(new ChatGuiaResultHandler((ChatGuiaActivity) this.owner, 3), 28)).addOnFailureListener(new FailureHandler2((ChatGuiaActivity) this.owner, this.uid));
                return unit;
            case 1:
                f3.h_2 document = (f3.h_2) obj;
                TourEditFragment tourEditFragment = (TourEditFragment) this.owner;
                String uid = this.uid;
                String tipo = (String) this.subject;
                String descripcion = (String) this.payload;
                // Builds a support email from the user document. A missing nombre or nTelefono
                // shows "No registrado", a missing apellido is dropped, and the timestamp uses the
                // device locale.
                String name = document.g("nombre");
                if (name == null) {
                    name = "No registrado";
                }
                String apellido = document.g("apellido");
                if (apellido == null) {
                    apellido = "";
                }
                String telefono = document.g("nTelefono");
                String telefono2 = telefono == null ? "No registrado" : telefono;
                String nombreCompleto = StringsKt.trim(name + " " + apellido).toString();
                Locale locale = Locale.getDefault();
                // trimIndent removes the template's common indentation so each line of the body
                // starts flush left.
                String correo = StringsKt.trimIndent("\n            \ud83d\udd39 **Solicitud de Soporte** \ud83d\udd39\n            \n            \ud83d\udcc5 Fecha y Hora: " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale).format(new Date()) + "\n            \ud83e\uddd1\u200d\ud83d\udcbc Nombre: " + nombreCompleto + "\n            \ud83d\udcde Tel\u00e9fono: " + telefono2 + "\n            \ud83c\udd94 UID del Usuario: " + uid + "\n            \n            \ud83d\udcdd Asunto: " + tipo + "\n            \ud83d\udcdd Descripci\u00f3n: " + descripcion + "\n            \n            \ud83d\udccc Por favor, atender esta solicitud lo antes posible.\n        ");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"soporte@agencia.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "\ud83d\udea8 Soporte Nativos - Ayuda con la App");
                intent.putExtra("android.intent.extra.TEXT", correo);
                // The intent is limited to one mail app package. If startActivity cannot resolve
                // it, the catch shows a toast and the dialog stays open, because dismiss runs only
                // after a successful start.
                intent.setPackage("com.google.android.gm");
                try {
                    tourEditFragment.requireActivity().startActivity(intent);
                    tourEditFragment.dismiss();
                } catch (Exception exception) {
                    Context context = tourEditFragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, "Error: No se pudo abrir la aplicaci\u00f3n de correo.", 0).show();
                    }
                }
                return unit;
            // Each finished upload appends its download URL and increments a counter shared by all
            // upload callbacks, so URLs are stored in completion order. With 3 images, the first
            // two callbacks only record their URL, and the third continues.
            case 2:
                ((ArrayList) this.subject).add(((Uri) obj).toString());
                int uploaded = ((Ref.IntRef) this.payload).element + 1;
                ((Ref.IntRef) this.payload).element = uploaded;
                if (uploaded == ((PropertyEditFragment) this.owner).selectedImages.size()) {
                    ExperienceFormBinding experienceFormBinding = ((PropertyEditFragment) this.owner).binding;
                    if (experienceFormBinding == null) {
                        x4.h_2.g("binding");
                        throw null;
                    }
                    Double price = StringsKt.toDoubleOrNull(StringsKt.trim(((EditText) experienceFormBinding.editPrice).getText().toString()).toString());
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    // The seller id falls back to an empty string when no user is signed in or the
                    // id is null.
                    if (currentUser == null || (sellerId = ((S2.d_2) currentUser).b.a) == null) {
                        sellerId = "";
                    }
                    // Price must parse as a number above zero. "abc", "0" or "-5" set a field
                    // error and stop before any read or write.
                    if (price == null || price.doubleValue() <= 0.0d) {
                        ((EditText) experienceFormBinding.editPrice).setError("Debe ser un n\u00famero v\u00e1lido");
                        Toast.makeText(((PropertyEditFragment) this.owner).requireContext(), "El precio no es v\u00e1lido", 0).show();
                    } else {
                        // The stored price adds ten percent and truncates: 200 becomes 220, and
                        // 99.99 gives 109.989, stored as 109.
                        int finalPrice = (int) (price.doubleValue() * 1.1d);
                        Integer cupo = StringsKt.toIntOrNull(StringsKt.trim(((EditText) experienceFormBinding.editCapacity).getText().toString()).toString());
                        // Capacity must be an integer from 1 to 1000, and the error text separates
                        // unparseable, non-positive and too-large input.
                        if (cupo == null || cupo.intValue() <= 0 || cupo.intValue() > 1000) {
                            ((EditText) experienceFormBinding.editCapacity).setError(cupo == null ? "Debe ser un n\u00famero entero" : cupo.intValue() <= 0 ? "Debe ser mayor a cero" : "Demasiado alto");
                            Toast.makeText(((PropertyEditFragment) this.owner).requireContext(), "El cupo no es v\u00e1lido", 0).show();
                        } else {
                            // Only after both checks pass is the seller document read. Its success
                            // passes uid, capacity, final price, seller id and the URL list on to
                            // the tour save.
                            FirebaseFirestore.b().a("vendedor").j(sellerId).c().addOnSuccessListener(new SuccessDispatcher(new TourBookingLambda(this.uid, (PropertyEditFragment) this.owner, cupo, finalPrice, sellerId, (ArrayList) this.subject), 1)).addOnFailureListener(new LogFailureListener(6));
                        }
                    }
                    // The loading overlay is hidden and submit re-enabled whether validation
                    // passed or not, so the user can fix fields and resubmit while any save
                    // continues asynchronously.
                    ExperienceFormBinding experienceFormBinding2 = ((PropertyEditFragment) this.owner).binding;
                    if (experienceFormBinding2 == null) {
                        x4.h_2.g("binding");
                        throw null;
                    }
                    ((LottieAnimationView) experienceFormBinding2.loadingAnimation).cancelAnimation();
                    ExperienceFormBinding experienceFormBinding3 = ((PropertyEditFragment) this.owner).binding;
                    if (experienceFormBinding3 == null) {
                        x4.h_2.g("binding");
                        throw null;
                    }
                    ((FrameLayout) experienceFormBinding3.loadingOverlay).setVisibility(8);
                    ExperienceFormBinding experienceFormBinding4 = ((PropertyEditFragment) this.owner).binding;
                    if (experienceFormBinding4 == null) {
                        x4.h_2.g("binding");
                        throw null;
                    }
                    ((MaterialButton) experienceFormBinding4.submitButton).setEnabled(true);
                }
                return unit;
            // Uses the same upload counting as action 2, but the last upload hands uid and all
            // URLs straight to saveTour with no validation here.
            case 3:
                ((ArrayList) this.subject).add(((Uri) obj).toString());
                int uploaded2 = ((Ref.IntRef) this.payload).element + 1;
                ((Ref.IntRef) this.payload).element = uploaded2;
                if (uploaded2 == ((TourFormFragment) this.owner).selectedImages.size()) {
                    ((TourFormFragment) this.owner).saveTour(this.uid, (ArrayList) this.subject);
                }
                return unit;
            case 4:
                f3.h_2 document2 = (f3.h_2) obj;
                PaymentFragment paymentFragment = (PaymentFragment) this.payload;
                String uid2 = this.uid;
                String clabe2 = (String) this.owner;
                f3.g finanzasRef = (f3.g) this.subject;
                // A missing monto or PagoPendiente reads as 0, and a missing tour name gets a
                // default label.
                Number montoNumber = document2.f("monto");
                if (montoNumber == null) {
                    montoNumber = 0;
                }
                double monto = montoNumber.doubleValue();
                Number pendienteNumber = document2.f("PagoPendiente");
                if (pendienteNumber == null) {
                    pendienteNumber = 0;
                }
                double pagoPendiente = pendienteNumber.doubleValue();
                String tourName = document2.g("nombreTour");
                if (tourName == null) {
                    tourName = "Tour sin nombre";
                }
                // A request is refused when there is nothing to pay or a payment is already
                // pending, for example monto 0 or PagoPendiente 50. The pay button is reset so the
                // user can try again.
                if (monto <= 0.0d || pagoPendiente > 0.0d) {
                    Toast.makeText(paymentFragment.requireContext(), "No se puede generar la solicitud de pago.", 0).show();
                    paymentFragment.resetPayButton();
                } else {
                    // Otherwise the seller document is read, and its success builds the payment
                    // request from amount, clabe, tour name and finances reference.
                    paymentFragment.getFirestore().a("vendedor").j(uid2).c().addOnSuccessListener(new SuccessDispatcher(new PaymentRequestHandler(paymentFragment, uid2, monto, clabe2, tourName, finanzasRef), 28)).addOnFailureListener(new PaymentFailureListener(paymentFragment, 10));
                }
                return unit;
            case 5:
                // After sign-up, writes the seller profile (names, email and cuentaVerificada set
                // to false) under the new user's id. Nothing is written when the result carries no
                // user.
                com.google.firebase.auth.AuthResult authResult = (com.google.firebase.auth.AuthResult) obj;
                RegisterActivity registerActivity = (RegisterActivity) this.owner;
                String nombre = this.uid;
                String apellido2 = (String) this.subject;
                String correo2 = (String) this.payload;
                S2.d_2 user = (S2.d_2) authResult.getUser();
                if (user != null) {
                    Log.d("Firebase", "\u2705 Usuario creado con UID: " + user.b.a);
                    ((FirebaseFirestore) registerActivity.mFirestore$delegate.getValue()).a("vendedor").j(user.b.a).d(MapsKt.hashMapOf(new Pair[]{new Pair("nombre", nombre), new Pair("apellido", apellido2), new Pair("correo", correo2), new Pair("cuentaVerificada", Boolean.FALSE)}), f3.B_2.b).addOnSuccessListener(new SuccessDispatcher2(new SwitchLambda(7, user, registerActivity), 4)).addOnFailureListener(new RegisterFailureHandler(registerActivity, 0));
                }
                return unit;
            case 6:
                f3.h_2 document3 = (f3.h_2) obj;
                f3.g guiaRef = (f3.g) this.subject;
                ReservationsFragment reservationsFragment = (ReservationsFragment) this.payload;
                String uid3 = this.uid;
                String tipo2 = (String) this.owner;
                // Reads the guide's name, then starts a further task on guiaRef whose success
                // receives the fragment, name, uid, reference and tipo.
                String guideName = document3.g("nombre");
                // Falls back to "Tu guía" when the name is null or blank.
                if (guideName == null || StringsKt.isBlank(guideName)) {
                    guideName = "Tu gu\u00eda";
                }
                guiaRef.c().addOnSuccessListener(new SuccessDispatcher2(new FirestoreResultAction(reservationsFragment, guideName, uid3, guiaRef, tipo2, 5), 22)).addOnFailureListener(new LogFailureListener(19));
                return unit;
            default:
                // Turns each payout document into a CardModel. tipo defaults to Bancaria; PayPal
                // entries show their email and every other type shows its clabe, each with its own
                // fallback text.
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                CardsFragment cardsFragment = (CardsFragment) this.subject;
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    f3.h_2 cardDocument = (com.google.firebase.firestore.QueryDocumentSnapshot) it.next();
                    String accountType = cardDocument.g("tipo");
                    if (accountType == null) {
                        accountType = "Bancaria";
                    }
                    String id = cardDocument.getId();
                    String detail;
                    if (accountType.equals("PayPal")) {
                        detail = cardDocument.g("email");
                        if (detail == null) {
                            detail = "Correo no registrado";
                        }
                    } else {
                        detail = cardDocument.g("clabe");
                        if (detail == null) {
                            detail = "No disponible";
                        }
                    }
                    // Cards are added onto whatever the list already holds. After the loop, the
                    // seller's paypal/cuenta document is read and handed, with the fragment and
                    // adapter, to the next handler.
                    cardsFragment.cards.add(new CardModel(id, detail, accountType));
                }
                ((FirebaseFirestore) this.payload).a("vendedor").j(this.uid).a("paypal").j("cuenta").c().addOnSuccessListener(new SuccessDispatcher2(new SwitchLambda(9, cardsFragment, (MultiViewAdapter) this.owner), 28));
                return unit;
        }
    }

    /**
     * Same fields as the other general constructors, with owner given before uid.
     */
    public MultiStepResultHandler(Object subject, Object payload, Object owner, String uid, int action) {
        super(1);
        this.action = action;
        this.subject = subject;
        this.payload = payload;
        this.owner = owner;
        this.uid = uid;
    }

    public MultiStepResultHandler(Object subject, Object payload, String uid, Object owner, int action) {
        super(1);
        this.action = action;
        this.subject = subject;
        this.payload = payload;
        this.uid = uid;
        this.owner = owner;
    }

    /**
     * Fits actions 1 and 5, whose subject and payload are strings.
     */
    public MultiStepResultHandler(String uid, String subject, String payload, Object owner, int action) {
        super(1);
        this.action = action;
        this.uid = uid;
        this.subject = subject;
        this.payload = payload;
        this.owner = owner;
    }
}
