/*
 * Handles taps on the seller profile screen, with kind choosing the action: 0 saves the edited
 * profile to Firestore, 1 opens the camera or first asks for its permission, 2 goes back, and any
 * other value opens a photo-source dialog. Each handler holds the VendorProfileFragment whose
 * binding, chips, permissionLauncher and launchCamera it uses, so the fragment's view and launcher
 * must be set up before a click arrives. The save path passes its outcome to ResultLambda type 1,
 * and the dialog path passes the chosen item to DialogClickListener type 0.
 */
package app.seller;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import com.google.firebase.auth.FirebaseUser;
import authimpl.AuthUserImpl;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.core.content.ContextCompat;
import databinding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import listeners.SuccessListenerAdapter;
import androidx.activity.result.ActivityResultLauncher;
import B.UiUtilsKt;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final VendorProfileFragment fragment;

    public ClickHandler(VendorProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FirebaseFirestore firestore;
        switch (this.kind) {
            case 0:
                // If no user is signed in, or the user's uid is null, the click does nothing and
                // shows no message.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser == null) {
                    return;
                }
                AuthUserImpl userImpl = (AuthUserImpl) currentUser;
                String uid = userImpl.info.uid;
                if (uid == null) {
                    return;
                }
                firestore = FirebaseFirestore.getInstance();
                VendorProfileFragment saveFragment = this.fragment;
                ProfileBinding saveBinding = saveFragment.binding;
                // If binding is still null, this call throws UninitializedPropertyAccessException,
                // so the update is never sent.
                if (saveBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Pair[] updates = new Pair[6];
                // Each key is a field name in the seller document, and each value is the text
                // UiUtilsKt.textOf reads from one input.
                updates[0] = new Pair("agencia", UiUtilsKt.textOf(saveBinding.agencyField));
                updates[1] = new Pair("nTelefono", UiUtilsKt.textOf(saveBinding.phoneField));
                updates[2] = new Pair("domicilio", UiUtilsKt.textOf(saveBinding.addressField));
                updates[3] = new Pair("nacFecha", UiUtilsKt.textOf(saveBinding.birthDateField));
                updates[4] = new Pair("Desc", UiUtilsKt.textOf(saveBinding.descriptionField));
                // 30 is the mask of defaulted arguments
                updates[5] = new Pair("idiomas", CollectionsKt.joinToString(saveFragment.chips, " / ", "", "", -1, "...", CapitalizeFirstFunction.INSTANCE));
                Map saveMap = MapsKt.mapOf(updates);
                Task saveTask = firestore.a("vendedor").j(uid).update(saveMap);
                ResultLambda saveCallback = new ResultLambda(saveFragment, 1);
                // On success, ResultLambda type 1 runs through SuccessListenerAdapter. On failure,
                // the task is handed to LogFailureListener.
                saveTask.addOnSuccessListener(new SuccessListenerAdapter(saveCallback, 5)).addOnFailureListener(new LogFailureListener(1));
                return;

            case 1:
                VendorProfileFragment cameraFragment = this.fragment;
                // With any permission state other than 0, this only asks for CAMERA and returns,
                // so the camera is not opened on this click.
                if (ContextCompat.checkSelfPermission(cameraFragment.requireContext(), "android.permission.CAMERA") != 0) {
                    ActivityResultLauncher launcher = cameraFragment.permissionLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                        throw null;
                    }
                    launcher.launch("android.permission.CAMERA");
                    return;
                }
                cameraFragment.launchCamera();
                return;

            case 2:
                Fragment mainFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
                VendorProfileFragment galleryFragment = this.fragment;
                String[] items = new String[]{"Tomar foto", "Elegir de galer\u00eda"};
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(galleryFragment.requireContext())
                    .setTitle("Foto de perfil");
                DialogClickListener dialogListener = new DialogClickListener(galleryFragment, 0);
                // Item 0 is "Tomar foto" and item 1 is the gallery entry. DialogClickListener type
                // 0 relies on this order.
                dialogBuilder.setItems((CharSequence[]) items, dialogListener).show();
                return;
        }
    }
}
