/*
 * One failure listener whose constructor fixes the kind together with the target and the text
 * carried. Kind 0 logs the error and still hands the stored id to a ConversationAdder with a
 * placeholder tour name. Kind 1 puts the unsent text back into the chat input field. Kind 2 tells
 * an already-used email apart from other errors, then ends loading and re-enables the submit
 * button.
 */
package app.seller;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import B.UiUtilsKt;
import com.google.android.material.button.MaterialButton;
import com.lorvilix.nativos.ChatGuiaActivity;
import com.lorvilix.nativos.RegisterActivity;
import binding.RegisterBinding;

// OnFailureListener compartido: carga del tour de una conversación (0),
// envío de mensaje en el chat (1) y creación de cuenta en el registro (2).
public final class FailureHandler2 implements com.google.android.gms.tasks.OnFailureListener{
    public final int kind;
    public final Object target;
    /**
     * Holds the other user's id for kind 0, the message text for kind 1, and the email for kind 2.
     */
    public final String text;

    public FailureHandler2(ConversationListFragment fragment, ConversationAdder ConversationAdder, String otroUid) {
        this.kind = 0;
        this.target = ConversationAdder;
        this.text = otroUid;
    }

    public FailureHandler2(ChatGuiaActivity chatGuiaActivity, String str) {
        this.kind = 1;
        this.target = chatGuiaActivity;
        this.text = str;
    }

    public FailureHandler2(String str, RegisterActivity registerActivity) {
        this.kind = 2;
        this.text = str;
        this.target = registerActivity;
    }

    @Override
    public final void onFailure(Exception it) {
        switch (kind) {
            case 0:
        ConversationListFragment.logMessage(UiUtilsKt.buildMessage(it, "it", "❌ Error al obtener tour: ")
                .append(it.getMessage()).toString());
                ((ConversationAdder)target).invoke(text, "Tour desconocido");

                break;
            case 1:
                ChatGuiaActivity chatActivity = (ChatGuiaActivity)target;

        x4.h_2.e(chatActivity, "this$0");
        x4.h_2.e(text, "$texto");
        x4.h_2.e(it, "it");

        TextView textView = chatActivity.messageInput;
        if (textView == null) {
            x4.h_2.g("etMensaje");
            throw null;
        }
        // Restoring the text lets the user retry without retyping the message.
        textView.setText(text);
        Log.e("ChatGuia", "❌ Fallo al enviar mensaje", it);

                break;
            default:
                RegisterActivity registerActivity = (RegisterActivity)target;
        int initial = RegisterActivity.initialValue;

        x4.h_2.e(text, "$correo");
        x4.h_2.e(it, "e");

        String message = it.getMessage();
        // Detection is a case-sensitive substring match on the exception message; any other
        // wording falls to the generic branch below.
        if (message != null && kotlin.text.StringsKt.contains(message, "The email address is already in use", false)) {
            Log.e("Firebase", "❌ Correo ya registrado: " + text);

            RegisterBinding binding = registerActivity.binding;
            if (binding != null) {
                ((EditText) binding.emailField).setError("Este correo ya está registrado en Firebase");
                registerActivity.showToast("Ya existe una cuenta con el correo " + text);
            } else {
                x4.h_2.g("binding");
                throw null;
            }
        } else {
            Log.e("Firebase", "❌ Error al crear cuenta: " + it.getMessage());
            registerActivity.showToast("Error al crear cuenta");
        }

        // Runs after either branch, so whatever the cause, loading ends and the form can be sent
        // again.
        registerActivity.hideLoading();

        // Re-enabling the submit button lets the user correct the email and retry.
        RegisterBinding binding2 = registerActivity.binding;
        if (binding2 != null) {
            ((MaterialButton) binding2.submitButton).setEnabled(true);
        } else {
            x4.h_2.g("binding");
            throw null;
        }

                break;
        }

    }
}
