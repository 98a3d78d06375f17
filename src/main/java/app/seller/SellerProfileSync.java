/*
 * Function1 callback whose kind selects one of three steps in the seller-profile flow. Kind 0
 * takes a snapshot, fills VendorProfileFragment's fields, rebuilds its language chips and requests
 * the profile image from Cloud Storage. Kind 1, built by the two-argument constructor, makes a
 * file name from the snapshot's "nombre", uploads the fragment's photoUri and chains a kind-2
 * instance that carries that name. Kind 2 writes the name into "INE" through the target built from
 * "vendedor" and the user id. Every kind returns Unit.INSTANCE, and results and errors go on to
 * ResultLambda and FailureHandler.
 */
package app.seller;

import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import listeners.SuccessListenerAdapter;
import databinding.ProfileBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.UploadTask;

public final class SellerProfileSync extends Lambda implements Function1 {
    public final int kind;
    public final VendorProfileFragment fragment;
    /**
     * Its role depends on kind: in kind 0 it forms the image path, in kind 1 it supplies the
     * file-name suffix, and in kind 2 it is the value written to "INE".
     */
    public final String value;

    public SellerProfileSync(VendorProfileFragment vendorProfileFragment, String str, int i) {
        super(1);
        this.kind = i;
        this.fragment = vendorProfileFragment;
        this.value = str;
    }

    /**
     * Always kind 1; the argument order is the reverse of the three-argument constructor.
     */
    public SellerProfileSync(String str, VendorProfileFragment vendorProfileFragment) {
        super(1);
        this.kind = 1;
        this.value = str;
        this.fragment = vendorProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = "";
        String string2;
        String str2 = "vendedores/";
        switch (this.kind) {
            case 0:
                f3.h_2 snapshot = (f3.h_2) obj;
                // Unless snapshot.b() is true, no field is filled and no image is requested; Unit
                // is still returned.
                if (snapshot.b()) {
                    VendorProfileFragment vendorProfileFragment = this.fragment;
                    ProfileBinding profileBinding = vendorProfileFragment.binding;
                    if (profileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = profileBinding.nameField;
                    // Each field shows the string returned for its key, or "" when that is null,
                    // so a missing key clears the field rather than keeping its old text.
                    String string3 = snapshot.g("nombre");
                    if (string3 == null) {
                        string3 = "";
                    }
                    textView.setText(string3);
                    TextView textView2 = profileBinding.lastNameField;
                    String string4 = snapshot.g("apellido");
                    if (string4 == null) {
                        string4 = "";
                    }
                    textView2.setText(string4);
                    TextView textView3 = profileBinding.emailField;
                    String string5 = snapshot.g("correo");
                    if (string5 == null) {
                        string5 = "";
                    }
                    textView3.setText(string5);
                    TextView textView4 = profileBinding.agencyField;
                    String string6 = snapshot.g("agencia");
                    if (string6 == null) {
                        string6 = "";
                    }
                    textView4.setText(string6);
                    TextView textView5 = profileBinding.guideCredentialField;
                    String string7 = snapshot.g("nCredeGuia");
                    if (string7 == null) {
                        // guideCredentialField is the only field that shows a fixed notice instead
                        // of "" when its value is null.
                        string7 = "Esta información solo puede ser actualizada por soporte";
                    }
                    textView5.setText(string7);
                    TextView textView6 = profileBinding.phoneField;
                    String string8 = snapshot.g("nTelefono");
                    if (string8 == null) {
                        string8 = "";
                    }
                    textView6.setText(string8);
                    TextView textView7 = profileBinding.addressField;
                    String string9 = snapshot.g("domicilio");
                    if (string9 == null) {
                        string9 = "";
                    }
                    textView7.setText(string9);
                    TextView textView8 = profileBinding.birthDateField;
                    String string10 = snapshot.g("nacFecha");
                    if (string10 == null) {
                        string10 = "";
                    }
                    textView8.setText(string10);
                    TextView textView9 = profileBinding.descriptionField;
                    String string11 = snapshot.g("Desc");
                    if (string11 == null) {
                        string11 = "";
                    }
                    textView9.setText(string11);

                    // Languages are stored as one " / "-separated string; normalise and de-duplicate them
                    string2 = snapshot.g("idiomas");
                    String[] strArr = {" / "};
                    // A null "idiomas" value becomes "" and splits to one empty string, which the
                    // filter below removes, leaving no chips.
                    Iterable parts = StringsKt.split(string2 != null ? string2 : str, strArr, false, 0);
                    ArrayList<String> lista_idiomas = new ArrayList<>();
                    for (String str7 : (Iterable<String>) parts) {
                        // Locale.ROOT keeps the lowercasing the same whatever the device language.
                        String lower_language = StringsKt.trim(str7).toString().toLowerCase(Locale.ROOT);
                        lista_idiomas.add(lower_language);
                    }
                    ArrayList filtered = new ArrayList();
                    for (Object obj2 : lista_idiomas) {
                        if (((String) obj2).length() > 0) {
                            filtered.add(obj2);
                        }
                    }
                    // LinkedHashSet drops duplicates but keeps first-seen order: "Inglés / Español
                    // / inglés" yields ["inglés", "español"].
                    List unique = CollectionsKt.toList(new LinkedHashSet(filtered));
                    ArrayList lista_idiomas1 = vendorProfileFragment.chips;
                    // The fragment's chips list is cleared and refilled in place rather than
                    // reassigned.
                    lista_idiomas1.clear();
                    lista_idiomas1.addAll(unique);

                    ProfileBinding profileBinding2 = vendorProfileFragment.binding;
                    if (profileBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Old chip views are removed first, so reloading does not duplicate them;
                    // addChip then runs once per entry, in list order.
                    profileBinding2.languagesGroup.removeAllViews();
                    int size1 = lista_idiomas1.size();
                    for (int i1 = 0; i1 < size1; i1++) {
                        vendorProfileFragment.addChip((String) lista_idiomas1.get(i1));
                    }

                    // The image path uses this.value, not the current user's id. Success goes to
                    // ResultLambda kind 2 and failure to FailureHandler kind 4.
                    Task imageTask = com.google.firebase.storage.c_2.a().c()
                            .a("vendedores/" + this.value + "/profile.jpg").b();
                    ResultLambda imageCallback = new ResultLambda(vendorProfileFragment, 2);
                    imageTask.addOnSuccessListener(new SuccessListenerAdapter(imageCallback, 10))
                            .addOnFailureListener(new FailureHandler(vendorProfileFragment, 4));
                }
                return Unit.INSTANCE;
            case 1:
                String nombre = ((f3.h_2) obj).g("nombre");
                if (nombre == null) {
                    nombre = "Usuario";
                }
                // Without a "nombre" field the name part falls back to "Usuario". It is followed
                // by "_", then what StringsKt.g0(5, value) returns, then ".jpg".
                String fileName = nombre + "_" + StringsKt.takeLast(this.value, 5) + ".jpg";
                VendorProfileFragment vendorProfileFragment2 = this.fragment;
                Uri uri = vendorProfileFragment2.photoUri;
                // When there is no photoUri, no signed-in user or no id, nothing is uploaded and
                // no failure callback runs.
                if (uri != null) {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    if (user != null) {
                        String uid = ((S2.d_2) user).b.a;
                        if (uid != null) {
                            com.google.firebase.storage.UploadTask uploadTask = com.google.firebase.storage.c_2.a().c()
                                    .a(str2 + uid + "/" + fileName).putFile(uri);
                            // The kind-2 instance gets fileName as its value, so the name written
                            // to Firestore matches the uploaded object's name.
                            SellerProfileSync onUploaded = new SellerProfileSync(vendorProfileFragment2, fileName, 2);
                            uploadTask.addOnSuccessListener(new SuccessListenerAdapter(onUploaded, 7));
                            FailureHandler failureHandler = new FailureHandler(vendorProfileFragment2, 1);
                            // Upload failures go to FailureHandler kind 1, and no Firestore write
                            // happens in that case.
                            uploadTask.addOnFailureListener(failureHandler);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) obj;

                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null) {
                    // The user is read again rather than passed in, so if no user is signed in by
                    // now the update is skipped.
                    String userId = ((S2.d_2) currentUser).b.a;
                    if (userId != null) {
                        FirebaseFirestore firestore = FirebaseFirestore.b();
                        f3.g vendorDoc = firestore.a("vendedor").j(userId);
                        Task updateTask = vendorDoc.update("INE", this.value);
                        VendorProfileFragment vendorProfileFragment3 = this.fragment;
                        ResultLambda callback = new ResultLambda(vendorProfileFragment3, 0);
                        // Success goes to ResultLambda kind 0 and failure to FailureHandler kind
                        // 2.
                        updateTask.addOnSuccessListener(new SuccessListenerAdapter(callback, 8))
                                .addOnFailureListener(new FailureHandler(vendorProfileFragment3, 2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
