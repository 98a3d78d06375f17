/*
 * Bundles many one-argument callbacks into one Function1: the integer kind picks the body, and the
 * receiver holds the object that body acts on, such as a fragment, an activity, a string or a
 * collection. Callers build it with a receiver and a kind, then invoke it with whatever argument
 * that body expects: a range, a throwable, a Uri, a Firestore snapshot, a reservation or an alias.
 * Most bodies update the receiver's UI or navigation and return Unit. Kind 0 returns a substring,
 * and the default case returns a string. The casts are unchecked, so pairing a kind with the wrong
 * receiver or argument type fails with ClassCastException.
 */
package app.tours;

import app.databinding.CompletionsBinding;
import app.databinding.CredentialsBinding;
import app.databinding.ExperienceFormBinding;
import V3.TourFormBinding;

import app.model.HistoryItem;
import app.model.ReservationSummary;
import app.model.TourItem;

import app.seller.CardsFragment;
import app.seller.CompletionsFragment;
import app.seller.CredentialsFragment;
import app.seller.PanelAdapter;
import app.seller.PropertyEditFragment;
import app.seller.ReservasFragment;
import app.seller.ReservationsFragment;
import app.seller.TourFormFragment;
import app.seller.profile.PaymentRequestsFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.lorvilix.nativos.GestionarInfoActivity;
import com.lorvilix.nativos.LoginActivity;
import com.lorvilix.nativos.R;
import com.lorvilix.nativos.RegisterActivity;
import com.lorvilix.nativos.ReportarIncidenteActivity;
import com.lorvilix.nativos.VerifyEmailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Cuerpos de lambdas de un argumento; "kind" elige cuál se ejecuta sobre "receiver".
public final class TourCallback extends Lambda implements Function1 {

    /**
     * Selects the branch of invoke; values 0 through 13 have their own bodies, and any other value
     * falls to the default element-to-string case.
     */
    public final int kind;

    /**
     * super(1) declares arity one to the Kotlin Lambda base; kind and receiver stay fixed for the
     * life of the object.
     */
    public TourCallback(Object receiver, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * The object each branch casts and works on; its required type depends on kind, for example a
     * CharSequence for 0 and a CardsFragment for 11.
     */
    public final Object receiver;

    /**
     * p is cast per branch; only kind 0 and the default case return a String, and every other
     * branch returns Unit or throws.
     */
    @Override
    public final Object invoke(Object p) {
        Unit result = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                // The range is inclusive at both ends, so last + 1 is the exclusive end for
                // subSequence; the range 2..4 on "abcdef" gives "cde". A null range throws before
                // slicing.
                kotlin.ranges.IntProgression range = (kotlin.ranges.IntRange) p;
                Intrinsics.checkNotNullParameter(range, "it");
                String result2 = ((CharSequence) receiver).subSequence(range.getFirst(), range.getLast() + 1).toString();
                return result2;
            }
            case 1: {
                // Kind 1 ignores the throwable itself and only calls c() on the receiver.
                Throwable it = (Throwable) p;
                ((L4.h_2) receiver).c();
                return result;
            }
            case 2: {
                PropertyEditFragment fragment = (PropertyEditFragment) receiver;
                ExperienceFormBinding ui = fragment.binding;
                // The helper throws when binding is null, so the UI steps below never run against
                // a missing view binding.
                if (ui == null) Intrinsics.throwUninitializedPropertyAccessException("binding");

                LottieAnimationView ivLottiePlane = (LottieAnimationView) ui.loadingAnimation;
                // Undoes the loading state: stops the animation, hides the overlay and re-enables
                // the submit button.
                ivLottiePlane.cancelAnimation();

                FrameLayout loadingOverlay = (FrameLayout) ui.loadingOverlay;
                loadingOverlay.setVisibility(View.GONE);

                MaterialButton btnGuardar = (MaterialButton) ui.submitButton;
                btnGuardar.setEnabled(true);

                Toast.makeText(fragment.requireContext(), "¡Experiencia dada de alta!", Toast.LENGTH_SHORT).show();

                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                // getClass() on a null manager throws NullPointerException, so this acts as a null
                // check before popping.
                fragmentManager.getClass();

                // Pops the top back-stack entry, returning to the screen shown before the form.
                fragmentManager.popBackStack();

                return result;
            }
            case 3: {
                Uri uri = (Uri) p;
                CredentialsBinding binding = ((CredentialsFragment)receiver).binding;
                // Kind 3 skips the image load silently when the binding is null, whereas kinds 2
                // and 4 throw in that case.
                if (binding != null) {
                    ImageView imgPerfil = (ImageView) binding.profileImage;
                    // Loads the picked Uri into the profile image, center-cropped.
                    RequestBuilder glideRequest = (RequestBuilder) Glide.with((CredentialsFragment)receiver).load(uri).centerCrop();
                    glideRequest.into(imgPerfil);
                }
                return result;
            }
            case 4: {
                TourFormFragment fragment = (TourFormFragment) receiver;
                TourFormBinding binding = fragment.binding;
                // Throws NullPointerException when binding is null; the steps below mirror kind 2
                // for the tour form.
                Intrinsics.checkNotNull(binding);

                LottieAnimationView lottiePlanes = (LottieAnimationView) binding.loadingAnimation;
                lottiePlanes.cancelAnimation();

                FrameLayout loadingOverlay = (FrameLayout) binding.loadingOverlay;
                loadingOverlay.setVisibility(View.GONE);

                MaterialButton btnGuardar = (MaterialButton) binding.saveButton;
                btnGuardar.setEnabled(true);

                // Toast de confirmación
                Toast.makeText(fragment.requireContext(), "✅ Tour actualizado correctamente", Toast.LENGTH_SHORT).show();

                // Regresar al último fragment anterior
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                fragmentManager.getClass();

                fragmentManager.popBackStack();

                return result;
            }
            case 5: {
                Uri uri = (Uri) p;
                GestionarInfoActivity activity = (GestionarInfoActivity) receiver;
                ImageView profileImage;
                // The Glide request is built before the view check, but into() runs only when
                // profileImage is set.
                RequestBuilder userProfix = Glide.with(activity).load(uri);
                if (activity.profileImage != null) {
                    profileImage = activity.profileImage;
                    userProfix.into(profileImage);
                } else {
                    // This call always throws, so the throw null after it is never reached and the
                    // upload progress view stays visible.
                    Intrinsics.throwUninitializedPropertyAccessException("imgProfile");
                    throw null;
                }

                View uploadProgress;
                if (activity.uploadProgress != null) {
                    uploadProgress = activity.uploadProgress;
                    // Hides the upload progress only after the image load has started.
                    uploadProgress.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarUpload");
                    throw null;
                }

                return result;
            }
            case 6: {
                QuerySnapshot snapshot = (QuerySnapshot) p;
                CompletionsFragment ui = (CompletionsFragment) receiver;

                List<DocumentSnapshot> reservasTours = new ArrayList<>();
                // Drops documents whose exists() is false before they are mapped to rows.
                for (DocumentSnapshot doc : snapshot.getDocuments()) {
                    if (doc.exists()) reservasTours.add(doc);
                }

                List<TourItem> tourItems = new ArrayList<>();
                for (DocumentSnapshot reserva : reservasTours) {
                    Object clientesObj = reserva.get("clientes");
                    // A missing or non-list "clientes" field becomes an empty list, giving a user
                    // count of 0 instead of failing.
                    List clientes = clientesObj instanceof List ? (List) clientesObj : EmptyList.INSTANCE;

                    String nombreTour = reserva.getString("nombreTour");
                    if (nombreTour == null) nombreTour = "Tour sin nombre";

                    // Lee el campo "timestamp" del documento y lo convierte a Timestamp
                    // With no underlying document or no "timestamp" field, the value stays null
                    // and the row shows "Sin fecha".

                    String fecha = null;
                    Timestamp fechaTimestamp = reserva.getTimestamp("timestamp");
                    if (fechaTimestamp != null) {
                        Date fechaBajada = (Date) fechaTimestamp.toDate();
                        // Formats day/month/year in the default locale and time zone, so one
                        // timestamp can show a different day on devices in different zones.
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        fecha = format.format(fechaBajada);
                    }
                    if (fecha == null) fecha = "Sin fecha";

                    // The user count is the list length; three entries in clientes give 3.
                    int usuarios = clientes.size();

                    tourItems.add(new TourItem(nombreTour, fecha, usuarios, clientes));
                }

                // Adapter mode 4 renders the tour rows; both the adapter and the layout manager
                // are replaced on every snapshot.
                ui.binding.recyclerView.setAdapter(new PanelAdapter(4, tourItems));
                ui.binding.recyclerView.setLayoutManager(new LinearLayoutManager(ui.requireContext()));

                ((CompletionsBinding) ui.binding).loadingAnimation.cancelAnimation();
                ((CompletionsBinding) ui.binding).loadingAnimation.setVisibility(View.GONE);

                return result;
            }
            case 7: {
                ((RegisterActivity)receiver).showToast("Correo de verificación enviado! Verifícalo ahora.");

                Intent verificationIntent = new Intent((RegisterActivity)receiver, VerifyEmailActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task so Back does not return to
                // registration, and finish() also ends this activity.
                verificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((RegisterActivity)receiver).startActivity(verificationIntent);
                ((RegisterActivity)receiver).finish();
                return result;
            }
            case 8: {
                DocumentSnapshot doc = (DocumentSnapshot) p;

                ReportarIncidenteActivity ui = (ReportarIncidenteActivity) receiver;
                // A missing document leaves sellerName and sellerPhone unchanged and only shows a
                // toast.
                if (doc.exists()) {
                    String nombre = doc.getString("nombre");
                    // Missing fields fall back to "No disponible", so these fields never get null
                    // here.
                    ui.sellerName = nombre != null ? nombre : "No disponible";

                    String telefono = doc.getString("nTelefono");
                    ui.sellerPhone = telefono != null ? telefono : "No disponible";
                } else {
                    Toast.makeText((ReportarIncidenteActivity) receiver, "No se encontraron datos del guía.", Toast.LENGTH_SHORT).show();
                }

                return result;
            }
            case 9: {
                ReservationSummary reserva = (ReservationSummary) p;
                // Kind 9 passes the experience uid, the date and the total amount as arguments to
                // a new ReservationsFragment.
                Intrinsics.checkNotNullParameter(reserva, "reserva");
                Bundle bundle = new Bundle();
                bundle.putString("uidExperiencia", reserva.experienceUid);
                bundle.putString("fecha", reserva.date);
                bundle.putDouble("totalMonto", reserva.totalAmount);

                Fragment fragment = new ReservationsFragment();
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = ((ReservasFragment) receiver).requireActivity().getSupportFragmentManager();
                fragmentManager.getClass();
                // i receives the new fragment and the fragmentContainerView id, then c and
                // e(false) are called in that order.
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.i(fragment, R.id.fragmentContainerView);
                transaction.c();
                transaction.e(false);

                return result;
            }
            case 10: {
                // Kind 10 only logs; the receiver is the client id string joined into the message.
                Log.d("HistorialViajes", "✅ Historial agregado para cliente " + (String) receiver);
                return result;
            }
            case 11: {
                String alias = (String) p;
                Intrinsics.checkNotNullParameter(alias, "alias");

                CardsFragment fragment = (CardsFragment) receiver;
                // The alias reaches the host callback before the dialog is dismissed.
                fragment.host.invoke(alias);
                fragment.dismiss();

                return result;
            }
            case 12: {
                VerifyEmailActivity vEA = (VerifyEmailActivity) receiver;
                FirebaseAuth auth = vEA.auth;
                // Signs out before opening login, so the login screen starts with no current user;
                // a null auth throws instead.
                if (auth != null) {
                    auth.signOut();
                    vEA.showMessage("Registro cancelado correctamente");
                    Intent loginIntent = new Intent(vEA, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    vEA.startActivity(loginIntent);
                    vEA.finish();
                    return result;
                }
                Intrinsics.throwUninitializedPropertyAccessException("auth");
                throw null;
            }
            case 13: {
                QuerySnapshot snapshot = (QuerySnapshot) p;

                PaymentRequestsFragment fragment = (PaymentRequestsFragment) receiver;
                // Clearing first keeps the list from piling up duplicates when a new snapshot
                // arrives.
                fragment.requests.clear();

                Iterator iterator = snapshot.iterator();
                while (true) {
                    // ¿Quedan documentos por recorrer?
                    if (!iterator.hasNext()) {
                        break;
                    }
                    DocumentSnapshot doc = (QueryDocumentSnapshot) iterator.next();

                    String fechaISO = doc.getString("fechaConfirmacion");
                    if (fechaISO == null) fechaISO = "";

                    String fechaFormateada;
                    try {
                        // Expects ISO-8601 UTC with milliseconds and a literal Z; an empty or
                        // differently shaped value throws ParseException, and the row shows "Fecha
                        // inválida".
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date = inputFormat.parse(fechaISO);

                        // The output uses the default time zone, so the day shown is the local
                        // date, which can differ from the UTC date.
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        Intrinsics.checkNotNull(date);
                        fechaFormateada = outputFormat.format(date);
                        Intrinsics.checkNotNull(fechaFormateada);
                    } catch (Exception e) {
                        fechaFormateada = "Fecha inválida";
                    }

                    String nombreTour = doc.getString("nombreTour");
                    if (nombreTour == null) nombreTour = "Tour sin nombre";

                    Double montoDouble = doc.getDouble("monto");
                    // The cast truncates toward zero, so 149.99 becomes 149, and a missing amount
                    // becomes 0.
                    int monto = montoDouble != null ? (int) montoDouble.doubleValue() : 0;

                    fragment.requests.add(new HistoryItem(nombreTour, monto, fechaFormateada));
                }

                // Adapter mode 2 shows the rebuilt list, and loading is switched off only after
                // the adapter is set.
                fragment.binding.recyclerView.setAdapter(new PanelAdapter(2, fragment.requests));

                fragment.setLoading(false);

                return result;
            }
            default: {
                // Returns the placeholder when the element is the collection itself, so printing a
                // collection that contains itself does not recurse without end.
                return p == (AbstractCollection) receiver ? "(this Collection)" : String.valueOf(p);
            }
        }
    }

}
