/*
 * Kotlin one-argument function whose body is chosen by an integer kind fixed at construction;
 * target and extra carry the objects each branch needs, and p0 is the branch's input, such as a
 * Throwable, a Void result or a DocumentSnapshot. Most branches cast their inputs to Firebase or
 * screen types. They then either update views or start a further Firebase task and attach its
 * success and failure listeners here, so control continues in those listener objects. Each branch
 * returns Unit, and a kind paired with the wrong target or extra types fails with
 * ClassCastException when invoked.
 */
package app.async;

import app.tours.TourCallback;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseUser;

import app.seller.RegisterFailureHandler;
import app.seller.SuccessDispatcher;
import app.seller.ReservaLoader;
import app.seller.ReservationsFragment;
import app.seller.CredentialsFragment;
import app.seller.CardsFragment;
import app.seller.CardModel;
import app.seller.DeleteFailureListener;
import app.seller.SuccessForwarder;
import app.seller.VendorProfileFragment;
import app.seller.BankAccountFragment;
import app.seller.FailureListener;
import app.seller.LogFailureListener;
import app.seller.ActivityFailureListener;
import app.seller.PaymentFailureListener;
import app.seller.PaymentResultHandler;
import app.seller.AyudaResultHandler;
import app.seller.SuccessDispatcher2;
import app.seller.PaymentFragment;
import app.seller.ResultLambda;
import app.seller.MultiViewAdapter;

import app.databinding.CredentialsBinding;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.AyudaActivity;
import com.lorvilix.nativos.GestionarInfoActivity;
import com.lorvilix.nativos.RegisterActivity;
import com.lorvilix.nativos.VerifyEmailActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import listeners.SuccessListenerAdapter;
import app.scheduling.ScheduledRunnable;

import kotlin.jvm.internal.Lambda;

// One-argument callback whose body is selected by kind
public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 9 have their own cases, and every other value, including
     * negatives, runs the default branch.
     */
    public final int kind;
    /**
     * Primary object of the branch, such as a dispatcher, a Firestore document reference, a
     * Firebase user, a string or the screen being updated; its type depends on kind.
     */
    public final Object target;
    /**
     * Second object of the branch, such as a fragment, an activity, a preferences editor, an
     * adapter or an id string; it is cast to a type that also depends on kind.
     */
    public final Object extra;

    public SwitchLambda(int kind, Object target, Object extra) {
        // Arity 1, matching Function1.
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                // Case 0 cancels: the Throwable is not used, and removing the runnable from the
                // dispatcher's handler keeps a pending post from running.
                Throwable th = (Throwable) p0;
                ((HandlerDispatcher) target).handler.removeCallbacks((ScheduledRunnable) extra);
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 ignores p0, starts the task returned by the target's b(), and routes
                // success to a ResultLambda bound to the vendor profile fragment.
                Task task = ((com.google.firebase.storage.f) target).b();
                ResultLambda resultLambda = new ResultLambda((VendorProfileFragment) extra, 3);
                task.addOnSuccessListener(new SuccessListenerAdapter(resultLambda, 11));
                return Unit.INSTANCE;
            }
            case 2: {
                Void ignored = (Void) p0;
                // Case 2 expects a Void result and logs target as the card alias; 0 is
                // Toast.LENGTH_SHORT, and the bank account fragment is dismissed right after the
                // toast is shown.
                Log.d("Firestore", "Tarjeta guardada con alias: ".concat((String) target));
                BankAccountFragment fragment = (BankAccountFragment) extra;
                Toast.makeText(fragment.requireContext(), "Tarjeta guardada correctamente", 0).show();
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 3: {
                Void ignored = (Void) p0;
                AyudaActivity ayudaActivity = (AyudaActivity) target;
                FirebaseUser authUser = (FirebaseUser) extra;
                String uid = ((FirebaseUser) authUser).getUid();
                // Throws if getUid returned null, so uid is non-null from here on.
                Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
                int i = AyudaActivity.DEFAULT_FLAG;
                // Case 3 starts two independent tasks: one built from the string vendedor and the
                // user's uid, and the deletion of the auth user below, which begins at once rather
                // than after the first completes. Each task has its own success handler and its
                // own failure listener on the activity.
                Task vendorTask = FirebaseFirestore.b().a("vendedor").j(uid).b();
                AyudaResultHandler ayudaResultHandler = new AyudaResultHandler(ayudaActivity, 0);
                vendorTask.addOnSuccessListener(new SuccessListenerAdapter(ayudaResultHandler, 15)).addOnFailureListener(new ActivityFailureListener(ayudaActivity, 2));
                // getClass() on the user and on the auth instance throws NullPointerException if
                // either is null, before the deletion starts.
                authUser.getClass();
                FirebaseAuth auth = FirebaseAuth.getInstance();
                auth.getClass();
                Task continueWithTask = authUser.delete();
                AyudaResultHandler ayudaResultHandler2 = new AyudaResultHandler(ayudaActivity, 1);
                continueWithTask.addOnSuccessListener(new SuccessListenerAdapter(ayudaResultHandler2, 16)).addOnFailureListener(new ActivityFailureListener(ayudaActivity, 3));
                return Unit.INSTANCE;
            }
            case 4: {
                DocumentSnapshot document = (DocumentSnapshot) p0;
                String str = (String) extra;
                CredentialsFragment credentialsFragment = (CredentialsFragment) target;
                // Case 4 fills the credentials card from the vendor document; a missing document
                // is only logged, and no view or image request is touched.
                if (!document.exists()) {
                    Log.e("CredencialesFragment", "Documento no encontrado en vendedor");
                } else {
                    // Each absent field gets a fixed placeholder. apellido defaults to empty, so a
                    // missing last name shows as the first name plus a trailing space, e.g. Ana
                    // and null give "Ana ".
                    String name = document.getString("nombre");
                    if (name == null) {
                        name = "Sin nombre";
                    }
                    String last = document.getString("apellido");
                    if (last == null) {
                        last = "";
                    }
                    String agency2 = document.getString("agencia");
                    if (agency2 == null) {
                        agency2 = "Sin agencia";
                    }
                    String certification = document.getString("certificacion");
                    String str2 = "Sin certificaci\u00f3n del INAH";
                    if (certification == null) {
                        certification = str2;
                    }
                    String desc2 = document.getString("Desc");
                    if (desc2 == null) {
                        desc2 = "Sin descripci\u00f3n";
                    }
                    String lang2 = document.getString("idiomas");

                    if (lang2 == null) {
                        lang2 = "Hablo solo mi lengua materna";
                    }
                    // If binding is null, the text updates are skipped, but the image request
                    // below still starts.
                    CredentialsBinding credentialsBinding = credentialsFragment.binding;
                    if (credentialsBinding != null) {
                        TextView tvNombreCompleto = (TextView) credentialsBinding.fullNameView;
                        tvNombreCompleto.setText(name + " " + last);
                        TextView tvAgencia = (TextView) credentialsBinding.agencyView;
                        tvAgencia.setText(agency2);
                        TextView tvNrodeuisuario = (TextView) credentialsBinding.userIdView;
                        // The user id view shows extra, the id string passed in, not a document
                        // field.
                        tvNrodeuisuario.setText(str);
                        ((TextView) credentialsBinding.certificationView).setText(certification);
                        ((TextView) credentialsBinding.descriptionView).setText(desc2);
                        ((TextView) credentialsBinding.languagesView).setText(lang2);
                    }
                    // The storage path embeds the same id, e.g. extra u1 gives
                    // vendedores/u1/profile.jpg. Success goes to a TourCallback on the fragment
                    // and failure to a listener on it.
                    Task imageTask = com.google.firebase.storage.c_2.a().c().a("vendedores/" + str + "/profile.jpg").b();
                    TourCallback tourCallback = new TourCallback(credentialsFragment, 3);
                    imageTask.addOnSuccessListener(new SuccessDispatcher(tourCallback, 6)).addOnFailureListener(new FailureListener(credentialsFragment, 6));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DocumentSnapshot documento = (DocumentSnapshot) p0;
                GestionarInfoActivity gestionarInfoActivity = (GestionarInfoActivity) target;
                // Case 5 fills the info management screen. Each lateinit view is checked before
                // use, and an unset one throws UninitializedPropertyAccessException with the given
                // property name.
                View view = gestionarInfoActivity.uploadProgress;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarUpload");
                    throw null;
                }
                // 8 is View.GONE, so the upload progress indicator hides whether or not the
                // document exists.
                view.setVisibility(8);
                if (documento.exists()) {
                    TextView textView = gestionarInfoActivity.nameText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNombre");
                        throw null;
                    }
                    StringBuilder sb2 = new StringBuilder();
                    String nombreVal = documento.getString("nombre");
                    StringBuilder nameBuilder = sb2.append(nombreVal == null ? "" : nombreVal).append(' ');
                    String apellidoVal = documento.getString("apellido");
                    // Joins nombre and apellido with a space and trims the result. A missing
                    // apellido gives just the first name, e.g. Ana and null give "Ana", and both
                    // missing give an empty string.
                    String fullName = StringsKt.trim(nameBuilder.append(apellidoVal == null ? "" : apellidoVal).toString()).toString();
                    Pair nombre = new Pair(textView, fullName);
                    TextView textView2 = gestionarInfoActivity.emailText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMail");
                        throw null;
                    }
                    String correo = documento.getString("correo");
                    Pair mail = new Pair(textView2, correo == null ? "" : correo);
                    TextView textView3 = gestionarInfoActivity.titleText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvAgencia");
                        throw null;
                    }
                    String agenciaVal = documento.getString("agencia");
                    Pair agencia = new Pair(textView3, agenciaVal == null ? "" : agenciaVal);
                    TextView textView4 = gestionarInfoActivity.subtitleText;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvCredeGuia");
                        throw null;
                    }
                    String credencialVal = documento.getString("nCredeGuia");
                    Pair credencial = new Pair(textView4, credencialVal == null ? "" : credencialVal);
                    TextView textView5 = gestionarInfoActivity.phoneText;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTelefono");
                        throw null;
                    }
                    String telefonoVal = documento.getString("nTelefono");
                    String str4 = telefonoVal == null ? "" : telefonoVal;
                    Pair telefono = new Pair(textView5, str4);
                    TextView textView6 = gestionarInfoActivity.addressText;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDomicilio");
                        throw null;
                    }
                    String str5 = "";
                    String domicilioVal = documento.getString("domicilio");
                    String domicilio = domicilioVal == null ? str5 : domicilioVal;
                    Pair domicilio2 = new Pair(textView6, domicilio);
                    TextView textView7 = gestionarInfoActivity.priceText;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    // priceText shows the INE field and ratingText below shows nacFecha. Every
                    // missing value becomes empty except idiomas, which gets a default sentence.
                    String tarifaVal = documento.getString("INE");
                    String str6 = tarifaVal == null ? str5 : tarifaVal;
                    Pair tarifa = new Pair(textView7, str6);
                    TextView textView8 = gestionarInfoActivity.ratingText;
                    if (textView8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    String fechaVal = documento.getString("nacFecha");
                    String str7 = fechaVal == null ? str5 : fechaVal;
                    Pair experiencia = new Pair(textView8, str7);
                    TextView textView9 = gestionarInfoActivity.languageText;
                    if (textView9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvIdiomas");
                        throw null;
                    }
                    String idiomasVal = documento.getString("idiomas");
                    if (idiomasVal == null) {
                        idiomasVal = "Solo mi lengua materna";
                    }
                    Pair lengua = new Pair(textView9, idiomasVal);
                    TextView textView10 = gestionarInfoActivity.bioText;
                    if (textView10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDescripcion");
                        throw null;
                    }
                    String descVal = documento.getString("Desc");
                    String desc3 = descVal == null ? str5 : descVal;
                    Pair[] constants = new Pair[10];
                    Pair descripcion = new Pair(textView10, desc3);
                    constants[0] = nombre;
                    constants[1] = mail;
                    constants[2] = agencia;
                    constants[3] = credencial;
                    constants[4] = telefono;
                    constants[5] = domicilio2;
                    constants[6] = tarifa;
                    constants[7] = experiencia;
                    constants[8] = lengua;
                    constants[9] = descripcion;
                    // mapOf keeps insertion order, so the views are filled in the order of the
                    // array.
                    Map pairs = MapsKt.mapOf(constants);
                    for (Map.Entry entry : (Set<Map.Entry>) pairs.entrySet()) {
                        TextView textView11 = (TextView) entry.getKey();
                        String text = (String) entry.getValue();
                        String obj22 = text;
                        // Each view shows its trimmed value. It is flagged Campo obligatorio when
                        // that value is empty after trimming; otherwise any earlier error is
                        // cleared.
                        textView11.setText(StringsKt.trim(obj22).toString());
                        String obj4 = StringsKt.trim(text).toString();
                        if (obj4.length() == 0) {
                            textView11.setError("Campo obligatorio");
                        } else {
                            textView11.setError(null);
                        }
                    }
                    TextView textView12 = gestionarInfoActivity.nameText;
                    if (textView12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNombre");
                        throw null;
                    }
                    TextView textView13 = gestionarInfoActivity.emailText;
                    if (textView13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMail");
                        throw null;
                    }
                    TextView textView14 = gestionarInfoActivity.titleText;
                    if (textView14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvAgencia");
                        throw null;
                    }
                    TextView textView15 = gestionarInfoActivity.phoneText;
                    if (textView15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTelefono");
                        throw null;
                    }
                    TextView textView16 = gestionarInfoActivity.addressText;
                    if (textView16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDomicilio");
                        throw null;
                    }
                    TextView textView17 = gestionarInfoActivity.priceText;
                    if (textView17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    TextView textView18 = gestionarInfoActivity.ratingText;
                    if (textView18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    TextView textView19 = gestionarInfoActivity.bioText;
                    if (textView19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDescripcion");
                        throw null;
                    }
                    // Only these eight views decide the validado flag; subtitleText and
                    // languageText are filled above but not checked.
                    List campos = CollectionsKt.listOf(new TextView[]{textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19});
                    // The flag starts true, and only a view whose text is blank after trimming
                    // turns it false.
                    boolean isValid = true;
                    if (campos.isEmpty()) {
                        isValid = true;
                    } else {
                        // The loop stops at the first view whose text trims to empty, e.g. a
                        // document with no correo makes isValid false.
                        Iterator iterator = campos.iterator();
                        while (iterator.hasNext()) {
                            TextView textView20 = (TextView) iterator.next();
                            String textIn = textView20.getText().toString();
                            String textStripped = StringsKt.trim(textIn).toString();
                            if (textStripped.length() <= 0) {
                                isValid = false;
                                break;
                            }
                        }
                    }
                    // extra is a preferences editor only in this case. apply stores the flag
                    // without blocking, and the flag is written only when the document exists.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) extra;
                    editor.putBoolean("validado", isValid).apply();
                    Log.d("SharedPreferences", "Validado: " + isValid);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Void ignored = (Void) p0;
                // Case 6 ignores p0 and writes a document holding only monto 0.0. set replaces any
                // existing content of that document, and the result goes to handlers on the
                // payment fragment.
                Double monto = 0.0;
                Pair amountPair = new Pair("monto", monto);
                Map data = MapsKt.mapOf(amountPair);
                DocumentReference helper = (DocumentReference) target;
                Task task = helper.set(data);
                PaymentFragment paymentFragment = (PaymentFragment) extra;
                PaymentResultHandler handlerToken = new PaymentResultHandler(paymentFragment, 9);
                task.addOnSuccessListener(new SuccessDispatcher2(handlerToken, 0)).addOnFailureListener(new PaymentFailureListener(paymentFragment, 12));
                return Unit.INSTANCE;
            }
            case 7: {
                Void ignored = (Void) p0;
                // Case 7 runs on a Void success result and then sends the verification email to
                // the user in target, with success and failure handlers on the registration
                // activity.
                Log.d("Firebase", "✅ Datos guardados en Firestore!");
                FirebaseUser freshUser = (FirebaseUser) target;
                freshUser.getClass();
                FirebaseAuth auth = FirebaseAuth.getInstance();
                auth.getClass();
                Task continueWithTask = freshUser.sendEmailVerification();
                RegisterActivity registerActivity = (RegisterActivity) extra;
                TourCallback existingAuthHandler = new TourCallback(registerActivity, 7);
                continueWithTask.addOnSuccessListener(new SuccessDispatcher2(existingAuthHandler, 5)).addOnFailureListener(new RegisterFailureHandler(registerActivity, 1));
                return Unit.INSTANCE;
            }
            case 8: {
                DocumentSnapshot document2 = (DocumentSnapshot) p0;
                String nombre2 = document2.getString("nombre");
                // Case 8 picks the guide name: a missing, empty or whitespace-only nombre falls
                // back to Tu guía, e.g. a value of two spaces gives Tu guía.
                String nombreVendedor = nombre2 == null ? "Tu guía" : nombre2;
                if (StringsKt.isBlank(nombreVendedor)) {
                    nombreVendedor = "Tu guía";
                }

                DocumentReference helper2 = (DocumentReference) target;

                // It then reads the document in target and hands the result to a ReservaLoader
                // holding the reservations fragment and the chosen name; failure goes to a
                // LogFailureListener.
                Task docsTask = helper2.get();
                ReservationsFragment fragment2 = (ReservationsFragment) extra;
                ReservaLoader reservaLoader = new ReservaLoader(fragment2, nombreVendedor, 1);
                docsTask.addOnSuccessListener(new SuccessDispatcher2(reservaLoader, 20)).addOnFailureListener(new LogFailureListener(17));
                return Unit.INSTANCE;
            }
            case 9: {
                DocumentSnapshot doc3 = (DocumentSnapshot) p0;
                // Case 9 adds a PayPal card only when the document exists, labelled with its email
                // or with Correo no registrado. The adapter is notified even when no card was
                // added.
                if (doc3.exists()) {
                    doc3.getString("nombre");
                    String correoVal = doc3.getString("email");
                    String str2 = correoVal == null ? "Correo no registrado" : correoVal;

                    ((CardsFragment) target).cards.add(new CardModel("PayPal", str2, "PayPal"));
                }
                ((MultiViewAdapter) extra).notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            default: {
                // The default branch, used for kind 10 and any value outside 0 to 9, deletes the
                // user in target. Success goes to a TourCallback and failure to a listener, both
                // on the email verification activity.
                Void ignored = (Void) p0;
                FirebaseUser usuario = (FirebaseUser) target;
                usuario.getClass();
                FirebaseAuth auth = FirebaseAuth.getInstance();
                auth.getClass();
                Task continueWithTask = usuario.delete();
                VerifyEmailActivity verifyEmailActivity = (VerifyEmailActivity) extra;
                TourCallback retryHandler = new TourCallback(verifyEmailActivity, 12);
                continueWithTask.addOnSuccessListener(new SuccessForwarder(retryHandler, 0)).addOnFailureListener(new DeleteFailureListener(verifyEmailActivity, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
