/*
 * Receives activity results for the seller screens and reacts according to type. It can reload the
 * seller document after a returning screen reports success, append picked images to a form's list
 * and show them, or open the camera once the permission is granted. Each constructor fills
 * different fields, and each branch reads only the field it needs, so type and constructor must
 * match.
 */
package app.seller;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.auth.FirebaseUser;
import authimpl.AuthUserImpl;
import kotlin.jvm.internal.Intrinsics;
import listeners.SuccessListenerAdapter;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.content.ClipData;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Activity result callback for VendorProfileFragment. Type 0 reloads the profile after a result;
 * types 2 and 3 add picked images (see host); any other type handles the camera permission answer.
 */
public final class ResultCallback<O> implements ActivityResultCallback<O> {
    public final int type;
    public final VendorProfileFragment fragment;

    /**
     * Passing a VendorProfileFragment selects this constructor over the Fragment one. It sets both
     * fragment and host, so it serves every type.
     */
    public ResultCallback(VendorProfileFragment fragment, int id) {
        type = id;
        this.fragment = fragment;
        this.host = fragment;
    }

    /**
     * Forms for the image pickers: kind 2 for PropertyEditFragment, kind 3 for TourFormFragment.
     * host is the fragment that asked; fragment stays null.
     */
    public final Fragment host;

    /**
     * Only host is set here, so use this constructor only for types 2 and 3. Type 0 and the
     * permission branch read fragment.
     */
    public ResultCallback(Fragment fragment, int id) {
        type = id;
        this.fragment = null;
        this.host = fragment;
    }

    /**
     * Adds the picked images (several through clipData, one through data) to the list, up to 5.
     * A cancelled pick adds nothing.
     */
    public static void addPickedImages(ActivityResult result, ArrayList images) {
        Intent data = result.getData();
        if (result.getResultCode() != -1 || data == null) {
            return;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            // Clip data takes priority over the single Uri. The loop stops once the list holds 5,
            // so 3 existing images plus 4 picked adds only the first 2.
            for (int i = 0; i < clipData.getItemCount() && images.size() < 5; i++) {
                images.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null && images.size() < 5) {
            images.add(data.getData());
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only result code -1 triggers the reload. Any other code, or a missing user or
                // uid, leaves the screen unchanged.
                if (result.getResultCode() == -1) {
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (currentUser != null) {
                        AuthUserImpl userImpl = (AuthUserImpl) currentUser;
                        String uid2 = userImpl.info.uid;
                        if (uid2 != null) {
                            Task loadTask2 = FirebaseFirestore.getInstance().a("vendedor").j(uid2).c();
                            VendorProfileFragment fragment2 = this.fragment;
                            SellerProfileSync loadCallback2 = new SellerProfileSync(uid2, fragment2);
                            // The reloaded document goes to SellerProfileSync on success. On
                            // failure, FailureHandler type 0 shows the name error toast.
                            loadTask2.addOnSuccessListener(new SuccessListenerAdapter(loadCallback2, 6)).addOnFailureListener(new FailureHandler(fragment2, 0));
                        }
                    }
                }
                return;

            case 2: {
                PropertyEditFragment editFragment = (PropertyEditFragment) this.host;
                addPickedImages((ActivityResult) obj, editFragment.selectedImages);
                // binding.imagesList is cast to RecyclerView. If no adapter is attached, the
                // images are still added to the list but nothing is redrawn.
                RecyclerView.Adapter adapter = ((RecyclerView) editFragment.binding.imagesList).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                TourFormFragment formFragment = (TourFormFragment) this.host;
                addPickedImages((ActivityResult) obj, formFragment.selectedImages);
                // The new picks replace the tour's current images on save, so they are shown instead.
                formFragment.binding.imagesRecycler.setAdapter(new PanelAdapter(0, formFragment.selectedImages));
                return;
            }
            default:
                // obj is the permission answer as a Boolean. A denial does nothing and shows no
                // message.
                boolean granted = ((Boolean) obj).booleanValue();
                VendorProfileFragment fragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                if (granted) {
                    fragment1.launchCamera();
                    return;
                }
                return;
        }
    }
}
