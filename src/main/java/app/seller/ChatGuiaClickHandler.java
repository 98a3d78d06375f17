/*
 * Handles the two clicks on the guide's chat screen, chosen by the action code given at
 * construction: code 0 sends the typed message, and any other code goes back. Sending reads the
 * text and the guide, chat, client and reservation ids from the activity, then clears the input.
 * It passes a chat map with SetOptions.merge() through the chat document's d call, and the message
 * map travels with the document and the activity into the success callback. Every activity field
 * read here must already be set, or the click throws.
 */
package app.seller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvilix.nativos.ChatGuiaActivity;

import B.UiUtilsKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import listeners.SuccessListenerAdapter;

import java.util.Map;

public final class ChatGuiaClickHandler implements View.OnClickListener {
    /**
     * 0 selects sending a message; any other value selects back navigation.
     */
    public final int action;
    public final ChatGuiaActivity activity;

    public ChatGuiaClickHandler(ChatGuiaActivity chatGuiaActivity, int action) {
        this.action = action;
        this.activity = chatGuiaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int sendFlag = ChatGuiaActivity.DEFAULT_FLAG;
                ChatGuiaActivity chatGuiaActivity = this.activity;
                EditText editText = chatGuiaActivity.messageInput;
                // Throws UninitializedPropertyAccessException when the input was never assigned.
                // The same guard protects each activity field read below, so all of them must be
                // set before the first send click.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etMensaje");
                    throw null;
                }
                String messageText = UiUtilsKt.textOf(editText);
                // An empty input ends the click with nothing written; only text of length 1 or
                // more goes on to the write.
                if (messageText.length() > 0) {
                    TextView textView = chatGuiaActivity.messageInput;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etMensaje");
                        throw null;
                    }
                    // The input is cleared before any write starts, whatever the write's outcome.
                    // The text lives on in messageText, which the success callback receives.
                    textView.setText("");
                    Pair textEntry = new Pair("texto", messageText);
                    String guideUid = chatGuiaActivity.guideUid;
                    if (guideUid == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uidGuia");
                        throw null;
                    }
                    // One server-timestamp sentinel is shared by the message's timestamp and the
                    // chat's timestampInicio, so the server fills in both at write time.
                    com.google.firebase.firestore.FieldValue serverTimestamp = com.google.firebase.firestore.FieldValue.serverTimestamp();
                    // The guide uid is stored as the message author, under the keys texto, autorId
                    // and timestamp.
                    Map messageData = MapsKt.mapOf(textEntry, new Pair("autorId", guideUid), new Pair("timestamp", serverTimestamp));
                    f3.b_2 chats = chatGuiaActivity.firestore.a("mensajes");
                    String chatId = chatGuiaActivity.chatId;
                    if (chatId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("idChat");
                        throw null;
                    }
                    f3.g chatDocument = chats.j(chatId);
                    String clientId = chatGuiaActivity.clientId;
                    if (clientId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clienteId");
                        throw null;
                    }
                    String participantGuideUid = chatGuiaActivity.guideUid;
                    if (participantGuideUid == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uidGuia");
                        throw null;
                    }
                    // Participants are stored as a two-item list, with the client first and the
                    // guide second.
                    Pair participantsEntry = new Pair("participantes", ArraysKt.asList(new String[]{clientId, participantGuideUid}));
                    Boolean active = Boolean.TRUE;
                    Pair activeEntry = new Pair("activo", active);
                    String reservationId = chatGuiaActivity.reservationId;
                    if (reservationId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("idReserva");
                        throw null;
                    }
                    // Merge the chat document first, then the message is handled by the success callback
                    chatDocument.d(MapsKt.mapOf(participantsEntry, activeEntry, new Pair("idReserva", reservationId), new Pair("timestampInicio", serverTimestamp)), com.google.firebase.firestore.SetOptions.merge()).addOnSuccessListener(new SuccessListenerAdapter(new MultiStepResultHandler(chatDocument, messageData, chatGuiaActivity, messageText, 0), 26)).addOnFailureListener(new LogFailureListener(4));
                    return;
                }
                return;
            default:
                int backFlag = ChatGuiaActivity.DEFAULT_FLAG;
                ChatGuiaActivity chatGuiaActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(chatGuiaActivity2, "this$0");
                // Any action code other than 0 treats the click as a system back press.
                chatGuiaActivity2.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
