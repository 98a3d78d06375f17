/*
 * Reacts to the results of asynchronous chat-screen tasks, with the behaviour chosen by the action
 * code fixed at construction. The client-data branch fills the toolbar title, then starts a
 * profile-image lookup whose success creates a second handler with action 0 that loads the image
 * as a circle. The remaining branches start the activity's message listener. They do so when the
 * root document is written, and after a sent message only if the activity is not already
 * listening.
 */
package app.seller;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilix.nativos.ChatGuiaActivity;
import com.lorvilix.nativos.R;

import listeners.SuccessListenerAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ChatGuiaResultHandler extends Lambda implements Function1 {
    // 0 = show profile image, 1 = show client data, 2 = root document ready, otherwise = message sent
    public final int action;
    public final ChatGuiaActivity activity;

    public ChatGuiaResultHandler(ChatGuiaActivity chatGuiaActivity, int action) {
        super(1);
        this.action = action;
        this.activity = chatGuiaActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        ChatGuiaActivity chatGuiaActivity = this.activity;
        switch (this.action) {
            case 0:
                com.bumptech.glide.Glide.with(chatGuiaActivity).load((Uri) obj).circleCrop().into((ImageView) chatGuiaActivity.findViewById(R.id.imageViewPerfil));
                return unit;
            case 1:
                f3.h_2 document = (f3.h_2) obj;
                // Missing name parts become empty strings and the joined text is trimmed. A client
                // with nombre X and no apellidos shows "X" instead of "X " or "null".
                String nombre = document.g("nombre");
                if (nombre == null) {
                    nombre = "";
                }
                String apellidos = document.g("apellidos");
                if (apellidos == null) {
                    apellidos = "";
                }
                ((TextView) chatGuiaActivity.findViewById(R.id.toolbarTitle)).setText(StringsKt.trim(nombre + " " + apellidos).toString());
                com.google.firebase.storage.c_2 storage = com.google.firebase.storage.c_2.a();
                StringBuilder sb = new StringBuilder("usuarios/");
                String clienteId = chatGuiaActivity.clientId;
                // A null clientId ends this branch with a throw before any storage path is built.
                if (clienteId == null) {
                    x4.h_2.g("clienteId");
                    throw null;
                }
                String path = e0.HashUtilsKt.appendClosing(sb, clienteId, "/imgperfil.jpg");
                com.google.android.gms.common.internal.Preconditions.checkArgument(!TextUtils.isEmpty(path), "location must not be null or empty");
                String lowerCase = path.toLowerCase();
                if (lowerCase.startsWith("gs://") || lowerCase.startsWith("https://") || lowerCase.startsWith("http://")) {
                    throw new IllegalArgumentException("location should not be a full URL.");
                }
                // Success feeds the resulting URI into a new handler with action 0. Failure only
                // reaches a logging listener, so the image view stays as it was.
                storage.c().a(path).b().addOnSuccessListener(new SuccessListenerAdapter(new ChatGuiaResultHandler(chatGuiaActivity, 0), 27)).addOnFailureListener(new LogFailureListener(5));
                return unit;
            case 2:
                Log.d("ChatGuia", "\ud83d\udcc1 Documento ra\u00edz creado o actualizado");
                ChatGuiaActivity.startListening(chatGuiaActivity);
                return unit;
            default:
                Log.i("ChatGuia", "\u2705 Mensaje enviado");
                // The listening flag keeps each sent message from starting the listener again once
                // it is already running.
                if (!chatGuiaActivity.listening) {
                    ChatGuiaActivity.startListening(chatGuiaActivity);
                }
                return unit;
        }
    }
}
