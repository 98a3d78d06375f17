/*
 * Turns the payment screen's Firestore results and dialog choices into screen updates and
 * follow-up tasks. Kinds 0 to 3, 5 and 6 fill screen fields from loaded data. Kinds 7 and 8 take
 * the alias picked in a dialog and start new tasks whose results come back through this class,
 * PaymentResultHandler2, CardSelectedCallback, PaymentFailureListener and LogFailureListener. Kind
 * 4 confirms a PayPal removal, and higher kinds finish a payout request by replacing the screen.
 */
package app.seller;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import kotlin.text.StringsKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.R;

import java.text.NumberFormat;
import java.util.Locale;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Success side of the payment screen's tasks and dialog results. The kind picks the branch and is
 * fixed per instance. Every branch returns Unit.INSTANCE, whatever happened.
 */
public final class PaymentResultHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch; PaymentClickListener builds kinds 7 and 8 as dialog callbacks, and kind
     * 7 builds kind 4 for its own task.
     */
    public final int kind;
    public final PaymentFragment fragment;

    public PaymentResultHandler(PaymentFragment paymentFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The screen's loads (kinds 0 to 3, 5 and 6) may end after its view is gone, and then
        // there is no view to fill.
        if (this.kind <= 6 && this.kind != 4 && this.fragment.binding == null) {
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                // Only the first document of a non-empty result is read, in whatever order the
                // query returned them.
                if (!snapshot.isEmpty()) {
                    f3.h_2 document = (f3.h_2) snapshot.getDocuments().get(0);
                    String clabe = document.g("clabe");
                    if (clabe == null) {
                        clabe = "No disponible";
                    }

                    // Masking keeps only the last three characters of an 18-character value: one
                    // ending in 789 becomes XXX-XXX-789. A missing value becomes No disponible,
                    // whose length is not 18, so it shows as Formato inválido.
                    String maskedClabe = (clabe.length() == 18) ? "XXX-XXX-".concat(StringsKt.takeLast(clabe, 3)) : "Formato inválido";

                    ((TextView) this.fragment.getBinding().paymentMethodText).setText(maskedClabe);
                } else {
                    ((TextView) this.fragment.getBinding().paymentMethodText).setText("No hay cuentas vinculadas");
                }

                return Unit.INSTANCE;
            }
            case 1: {
                f3.h_2 document = (f3.h_2) obj;
                Number number = document.f("monto");
                if (number == null) {
                    number = 0.0;
                }

                TextView montoTextView = (TextView) this.fragment.getBinding().availableAmountText;
                // The amount is cast to int, which drops the fraction: 1500.75 gives "$ 1,500 MXN"
                // where the default locale groups with commas, since %,d follows the default
                // locale.
                montoTextView.setText(String.format("$ %,d MXN", (int) number.doubleValue()));

                return Unit.INSTANCE;
            }
            case 2: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                // With no requests the amount is set to "$ 0 MXN" but hidden, and only the status
                // line is shown.
                if (snapshot.isEmpty()) {
                    ((TextView) this.fragment.getBinding().requestAmountText).setText("$ 0 MXN");
                    ((TextView) this.fragment.getBinding().requestStatusText).setText("Sin solicitud de pago");
                    ((TextView) this.fragment.getBinding().requestStatusText).setVisibility(View.VISIBLE);
                    ((TextView) this.fragment.getBinding().requestAmountText).setVisibility(View.GONE);
                } else {
                    double montoJal = 0.0;
                    String estadoString = "Sin estado";
                    int index = 0;

                    for (Object item : snapshot.getDocuments()) {
                        f3.h_2 countdownDocumentSnapshot = (f3.h_2) item;
                        Number number = countdownDocumentSnapshot.f("monto");
                        if (number == null) {
                            number = 0.0;
                        }
                        // Amounts of all requests are summed, with a missing amount counted as 0:
                        // documents with 1000 and 250.5 give 1250.5.
                        montoJal += number.doubleValue();
                        // The status shown is the one of the first request
                        if (index == 0) {
                            String estado = countdownDocumentSnapshot.g("estado");
                            if (estado == null) {
                                estado = "Sin estado";
                            }
                            estadoString = estado;
                        }
                        index++;
                    }

                    // Locale.US fixes the separator as a comma, and the int cast drops the
                    // fraction: 1250.5 is shown as "$ 1,250 MXN".
                    String formattedMonto = NumberFormat.getNumberInstance(Locale.US)
                        .format((int) montoJal);

                    ((TextView) this.fragment.getBinding().requestAmountText).setText("$ " + formattedMonto + " MXN");
                    ((TextView) this.fragment.getBinding().requestStatusText).setText(estadoString);
                    ((TextView) this.fragment.getBinding().requestStatusText).setVisibility(View.VISIBLE);
                    ((TextView) this.fragment.getBinding().requestAmountText).setVisibility(View.VISIBLE);

                    // The status is lowercased with Locale.ROOT so matching ignores case, for
                    // example Rechazado matches rechazado, without depending on device locale
                    // rules.
                    String lowerEstado = estadoString.toLowerCase(Locale.ROOT);
                    int colorInt;

                    switch (lowerEstado) {
                        case "rechazado":
                            colorInt = 2131100790;
                            break;
                        case "en proceso":
                            colorInt = 2131099762;
                            break;
                        case "pendiente":
                            colorInt = 2131100421;
                            break;
                        // Any other status, Sin estado included, gets the default color.
                        default:
                            colorInt = 2131099760;
                            break;
                    }

                    ((TextView) this.fragment.getBinding().requestStatusText).setTextColor(this.fragment.requireContext().getColor(colorInt));
                }

                return Unit.INSTANCE;
            }
            case 3: {
                f3.h_2 document = (f3.h_2) obj;
                // Unlike the other amounts, the debt is shown without grouping: 12345.9 becomes "$
                // 12345 MXN".
                Number countdowns = document.f("adeudos");
                if (countdowns == null) {
                    countdowns = 0.0;
                }

                ((TextView) this.fragment.getBinding().debtText).setText("$ " + (int) countdowns.doubleValue() + " MXN");

                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 is the success callback that kind 7 attaches to the task built on the
                // PayPal entry.
                Toast.makeText(this.fragment.requireContext(), "Cuenta PayPal eliminada correctamente", Toast.LENGTH_SHORT).show();
                ((TextView) this.fragment.getBinding().paymentMethodText).setText("No hay cuenta PayPal registrada");

                return Unit.INSTANCE;
            }
            case 5: {
                f3.h_2 document = (f3.h_2) obj;
                if (document.b()) {
                    document.g("nombre");
                    String email = document.g("email");
                    // A missing email is replaced by Correo no registrado, so the text always
                    // starts with PayPal: when document.b() is true.
                    String str = email != null ? email : "Correo no registrado";

                    ((TextView) this.fragment.getBinding().paymentMethodText).setText("PayPal: " + str);
                } else {
                    ((TextView) this.fragment.getBinding().paymentMethodText).setText("PayPal no registrado");
                }

                return Unit.INSTANCE;
            }
            case 6: {
                f3.h_2 document = (f3.h_2) obj;
                if (document.b()) {
                    String clabe = document.g("clabe");
                    if (clabe == null) {
                        clabe = "No disponible";
                    }

                    // Same masking as kind 0, applied to one document instead of the first match
                    // of a query; when document.b() is false the text says the card was not found.
                    String maskedClabe = (clabe.length() == 18) ? "XXX-XXX-".concat(StringsKt.takeLast(clabe, 3)) : "Formato inválido";

                    ((TextView) this.fragment.getBinding().paymentMethodText).setText(maskedClabe);
                } else {
                    ((TextView) this.fragment.getBinding().paymentMethodText).setText("Tarjeta no encontrada");
                }

                return Unit.INSTANCE;
            }
            case 7: {
                String str = (String) obj;
                x4.h_2.e(str, "aliasSeleccionado");
                FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
                if (authUser != null) {
                    String uid = ((S2.d_2) authUser).b.a;
                    if (uid != null) {
                        FirebaseFirestore firestore = FirebaseFirestore.b();
                        // The match is exact and case-sensitive: only the alias PayPal takes the
                        // PayPal branch, and any other alias is treated as a card name.
                        if (str.equals("PayPal")) {
                            Task paypalTask = firestore.a("vendedor")
                                .j(uid)
                                .a("paypal")
                                .j("cuenta")
                                .b();

                            PaymentResultHandler handler = new PaymentResultHandler(this.fragment, 4);
                            // On success PaymentResultHandler kind 4 shows the removal toast and
                            // text; on failure PaymentFailureListener kind 7 shows its toast.
                            paypalTask.addOnSuccessListener(new SuccessDispatcher(handler, 25))
                                .addOnFailureListener(new PaymentFailureListener(this.fragment, 7));
                        } else {
                            Task cardTask = firestore.a("vendedor")
                                .j(uid)
                                .a("tarjetas")
                                .j(str)
                                .b();

                            // The card branch passes the alias on to PaymentResultHandler2 kind 0,
                            // with PaymentFailureListener kind 8 for failures.
                            PaymentResultHandler2 handler2 = new PaymentResultHandler2(this.fragment, str, 0);
                            cardTask.addOnSuccessListener(new SuccessDispatcher(handler2, 26))
                                .addOnFailureListener(new PaymentFailureListener(this.fragment, 8));
                        }
                    }
                }

                // With no signed-in user or uid nothing is started and no message is shown.
                return Unit.INSTANCE;
            }
            case 8: {
                String aliasSeleccionado = (String) obj;
                x4.h_2.e(aliasSeleccionado, "aliasSeleccionado");

                SharedPreferences prefs = this.fragment.requireContext().getSharedPreferences("PreferenciasApp", 0);
                // The choice is saved under medioPagoSeleccionado in PreferenciasApp before the
                // user check, so it is kept even when no one is signed in; apply writes it in the
                // background.
                prefs.edit().putString("medioPagoSeleccionado", aliasSeleccionado).apply();

                FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
                if (authUser != null) {
                    String uid = ((S2.d_2) authUser).b.a;
                    if (uid != null) {
                        FirebaseFirestore firestore = this.fragment.getFirestore();
                        Task cardTask = firestore.a("vendedor")
                            .j(uid)
                            .a("tarjetas")
                            .j(aliasSeleccionado)
                            .c();

                        CardSelectedCallback callback = new CardSelectedCallback(aliasSeleccionado, this.fragment, uid);
                        // CardSelectedCallback gets the alias and uid; failures only go to
                        // LogFailureListener kind 9, so the screen shows no error for this task.
                        cardTask.addOnSuccessListener(new SuccessDispatcher(callback, 23))
                            .addOnFailureListener(new LogFailureListener(9));
                    }
                }

                // loadPaymentMethod runs right away for the new alias, without waiting for the
                // task above and whether or not a user is signed in.
                this.fragment.loadPaymentMethod(aliasSeleccionado);
                return Unit.INSTANCE;
            }
            // Any kind above 8 lands here. It shows the success toast, resets the button, then
            // puts a new PaymentFragment in the screen's place in fragmentContainerView.
            default: {
                Toast.makeText(this.fragment.requireContext(), "Su pago fue solicitado exitosamente.", Toast.LENGTH_SHORT).show();

                this.fragment.resetPayButton();

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                fragmentManager.popBackStack();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                // A new PaymentFragment instance is used, so no state held in this one is carried
                // over.
                transaction.i(new PaymentFragment(), R.id.fragmentContainerView);
                // The old screen's entry is popped and the new one takes its place, so Back shows the profile.
                transaction.c();
                transaction.e(false);

                return Unit.INSTANCE;
            }
        }
    }
}
