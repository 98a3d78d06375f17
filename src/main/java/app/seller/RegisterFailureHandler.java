/*
 * Reacts to a failed Firebase step of registration: action 0 covers a failed Firestore save of the
 * user data, and any other action covers a failed verification send. Both branches log the
 * exception under the Firebase tag, show a short toast, hide the loading overlay and re-enable the
 * submit button so the user can try again.
 */
package app.seller;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.button.MaterialButton;
import com.lorvilix.nativos.RegisterActivity;

import binding.RegisterBinding;
import B.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFailureHandler implements OnFailureListener {
    /**
     * 0 selects the data-save failure; any other value selects the verification failure.
     */
    public final int action;
    public final RegisterActivity activity;

    public RegisterFailureHandler(RegisterActivity registerActivity, int action) {
        this.action = action;
        this.activity = registerActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.action) {
            case 0:
                RegisterActivity registerActivity = this.activity;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // A null exception is rejected up front with a NullPointerException.
                Intrinsics.checkNotNullParameter(exc, "e");
                UiUtilsKt.logError(exc, new StringBuilder("❌ Error al guardar datos en Firestore: "), "Firebase");
                int saveFlag = RegisterActivity.initialValue;
                registerActivity.showToast("Error al guardar datos");
                registerActivity.hideLoading();
                RegisterBinding registerBinding = registerActivity.binding;
                // The binding must exist by now, or re-enabling the button throws
                // UninitializedPropertyAccessException.
                if (registerBinding != null) {
                    ((MaterialButton) registerBinding.submitButton).setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                RegisterActivity registerActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(registerActivity2, "this$0");
                Intrinsics.checkNotNullParameter(exc, "e");
                // Same recovery as the save failure, differing only in the logged prefix and the
                // toast text.
                UiUtilsKt.logError(exc, new StringBuilder("❌ Error al enviar verificación: "), "Firebase");
                int verificationFlag = RegisterActivity.initialValue;
                registerActivity2.showToast("Error al enviar verificación");
                registerActivity2.hideLoading();
                RegisterBinding registerBinding2 = registerActivity2.binding;
                if (registerBinding2 != null) {
                    ((MaterialButton) registerBinding2.submitButton).setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
