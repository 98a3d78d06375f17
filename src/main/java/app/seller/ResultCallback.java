package app.seller;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import auth.AuthUser;
import authimpl.AuthUserImpl;
import intrinsics.IntrinsicsKt;
import listeners.SuccessListenerAdapter;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback for VendorProfileFragment. Type 0 reloads the profile after a result;
 * any other type handles the camera permission answer.
 */
public final class ResultCallback<O> implements ActivityResultCallback<O> {
    public final int type;
    public final VendorProfileFragment fragment;

    public ResultCallback(VendorProfileFragment fragment, int id) {
        type = id;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                IntrinsicsKt.checkNotNullParameter(result, "result");
                // Only result code -1 triggers a reload. Other codes, a missing user or a missing
                // uid do nothing.
                if (result.getResultCode() == -1) {
                    AuthUser currentUser = FirebaseAuth.getInstance().f;
                    if (currentUser != null) {
                        AuthUserImpl userImpl = (AuthUserImpl) currentUser;
                        String uid2 = userImpl.info.uid;
                        if (uid2 != null) {
                            // Reads the user's document in "vendedor". On failure, FailureHandler
                            // type 0 shows the name error toast.
                            Task loadTask2 = FirebaseFirestore.getInstance().a("vendedor").j(uid2).c();
                            VendorProfileFragment fragment2 = this.fragment;
                            SellerProfileSync loadCallback2 = new SellerProfileSync(uid2, fragment2);
                            loadTask2.addOnSuccessListener(new SuccessListenerAdapter(loadCallback2, 6)).addOnFailureListener(new FailureHandler(fragment2, 0));
                        }
                    }
                }
                return;

            default:
                boolean granted = ((Boolean) obj).booleanValue();
                VendorProfileFragment fragment1 = this.fragment;
                IntrinsicsKt.checkNotNullParameter(fragment1, "this$0");
                // A denied permission is dropped silently, with no message.
                if (granted) {
                    fragment1.launchCamera();
                    return;
                }
                return;
        }
    }
}
