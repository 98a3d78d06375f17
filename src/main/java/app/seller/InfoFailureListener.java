/*
 * Failure listener for GestionarInfoActivity that sets the upload progress view to View.GONE when
 * a task fails. Type 0 does only that, and any other type also logs the error under the tag
 * "Firestore" with the exception attached.
 */
package app.seller;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorvilix.nativos.GestionarInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InfoFailureListener implements OnFailureListener {
    public final int type;
    public final GestionarInfoActivity activity;

    @Override
    public final void onFailure(Exception e) {
        switch (this.type) {
            case 0:
                int defaultFlag = GestionarInfoActivity.DEFAULT_FLAG;
                GestionarInfoActivity infoActivity1 = this.activity;
                Intrinsics.checkNotNullParameter(infoActivity1, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                View progressBar1 = infoActivity1.uploadProgress;
                // uploadProgress must be set first. If it is null, this call throws
                // UninitializedPropertyAccessException and the view is never hidden.
                if (progressBar1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarUpload");
                    throw null;
                }
                progressBar1.setVisibility(View.GONE);
                return;
            default:
                int defaultFlag2 = GestionarInfoActivity.DEFAULT_FLAG;
                GestionarInfoActivity infoActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(infoActivity2, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                View progressBar2 = infoActivity2.uploadProgress;
                if (progressBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarUpload");
                    throw null;
                }
                progressBar2.setVisibility(View.GONE);
                // Neither path shows the user a message, so this log entry is the only record of
                // the failure.
                Log.e("Firestore", "Error al cargar datos del vendedor", e);
                return;
        }
    }

    public InfoFailureListener(GestionarInfoActivity infoActivity, int i) {
        this.type = i;
        this.activity = infoActivity;
    }
}
