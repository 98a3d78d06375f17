/*
 * Dialog item listener whose type picks the job: 0 handles the profile photo choice for
 * VendorProfileFragment, 1 signs the user out from ProfileFragment, and any other type dismisses
 * the dialog and runs an optional Function0. data holds the object that branch casts to, so the
 * caller must pair type and data.
 */
package app.seller;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.LoginActivity;

import java.io.File;

import app.seller.profile.ProfileFragment;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object data;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                VendorProfileFragment fragment = (VendorProfileFragment) this.data;
                // which is the index of the tapped item in the dialog ClickHandler builds: 0 is
                // the camera, 1 is the gallery, and any other index is ignored.
                switch (which) {
                    case 0:
                        // Without CAMERA permission this only asks and returns, so no picture is
                        // taken on this tap.
                        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") != 0) {
                            ActivityResultLauncher launcher = fragment.permissionLauncher;
                            if (launcher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                                throw null;
                            }
                            launcher.launch("android.permission.CAMERA");
                            return;
                        }
                        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        File imageFile = fragment.createImageFile();
                        if (imageFile != null) {
                            // The content Uri uses the package name plus ".fileprovider" as its
                            // authority and is kept in photoUri. The same Uri goes in the "output"
                            // extra so the camera writes the full picture there. If no file could
                            // be created, the branch shows a toast and does not open the camera.
                            fragment.photoUri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".fileprovider", imageFile);
                            cameraIntent.putExtra("output", fragment.photoUri);
                            // The request codes tell the results apart: 103 for the camera and 102
                            // for the gallery.
                            fragment.startActivityForResult(cameraIntent, 103);
                        } else {
                            fragment.showToast("No se pudo crear el archivo de imagen");
                        }
                        return;
                    case 1:
                        Intent galleryIntent = new Intent("android.intent.action.PICK");
                        galleryIntent.setType("image/*");
                        fragment.startActivityForResult(galleryIntent, 102);
                        return;
                    default:
                        return;
                }
            }
            case 1: {
                Fragment profileFragment = (ProfileFragment) this.data;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                FirebaseAuth.getInstance().signOut();
                SharedPreferences.Editor edit = profileFragment.requireContext().getSharedPreferences("PreferenciasApp", 0).edit();
                // Every entry in "PreferenciasApp" is cleared before LoginActivity opens.
                edit.clear();
                edit.apply();
                Intent loginIntent = new Intent(profileFragment.requireContext(), LoginActivity.class);
                loginIntent.setFlags(268468224);
                profileFragment.startActivity(loginIntent);
                return;
            }
            default: {
                Function0 action = (Function0) this.data;
                // The dialog is dismissed before the action runs. If the action is null, the tap
                // only closes the dialog.
                dialog.dismiss();
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }
}
