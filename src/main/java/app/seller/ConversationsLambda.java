package app.seller;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.ChatGuiaActivity;

import java.util.Iterator;
import java.util.List;

import app.listeners.FunctionSuccessListener;
import app.model.Conversation;

/** Mode 0 handles the loaded conversations query, any other mode a click on a conversation. */
public final class ConversationsLambda extends x4.i_2 implements w4.l_2 {
    public final int mode;
    public final InboxFragment host;

    public ConversationsLambda(InboxFragment inbox, int i) {
        super(1);
        this.mode = i;
        this.host = inbox;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                f3.z_2 docs = (f3.z_2) obj;
                InboxFragment.log("🗂️ Conversaciones encontradas: " + docs.b.b.a.size());
                InboxFragment inbox = this.host;
                // With no conversations, the empty state is shown and loading stops; no
                // per-conversation queries are started.
                if (docs.b.b.a.isEmpty()) {
                    View view = inbox.emptyState;
                    if (view == null) {
                        x4.h_2.g("emptyState");
                        throw null;
                    }
                    view.setVisibility(0);
                    inbox.setLoading(false);
                } else {
                    int size = docs.b.b.a.size();
                    // One counter and one total are shared by every query started below, so
                    // progress is tracked across the whole set.
                    x4.n_2 processedCounter = new x4.n_2();
                    // The list is cleared before the asynchronous queries start, so results from
                    // an earlier load are not kept.
                    inbox.conversations.clear();
                    Iterator it = docs.f().iterator();
                    while (it.hasNext()) {
                        f3.h_2 conversationDoc = (f3.h_2) it.next();
                        String id = conversationDoc.b.a.f();
                        // Conversation ids have the form "<userA>_<userB>_<reservation>"
                        List list = E4.e_2.d0(id, new String[]{"_"});
                        // Missing parts fall back to "sinA", "sinB" and "sinReserva". With current
                        // user "u1", "u1_u2_r9" gives other user "u2" and reservation "r9".
                        String first = (String) (l4.i_2.J(list) >= 0 ? list.get(0) : "sinA");
                        String second = (String) (1 <= l4.i_2.J(list) ? list.get(1) : "sinB");
                        // If the current user is not the first part, the first part is taken as
                        // the other user.
                        String otherUserId = x4.h_2.a(first, inbox.currentUserId) ? second : first;
                        String reservaId = (String) (2 <= l4.i_2.J(list) ? list.get(2) : "sinReserva");
                        TourBookingLambda tourBookingLambda = new TourBookingLambda(inbox, id, processedCounter, size, otherUserId, reservaId);
                        k3.h_2 reference = conversationDoc.b;
                        FirebaseFirestore firebaseFirestore = conversationDoc.a;
                        // Reads this conversation's "conversacion" subcollection by timestamp. The
                        // result goes to mode 0 of TourBookingLambda.
                        Task taskC = new f3.b_2((k3.m) reference.a.b(k3.m.k("conversacion")), firebaseFirestore).d(f3.k_2.a("timestamp"), 2).c().b();
                        taskC.addOnSuccessListener(new FunctionSuccessListener(tourBookingLambda, 20)).addOnFailureListener(new CleanupFailureListener(inbox, processedCounter, size));
                    }
                }
                return k4.h_2.c;
            }
            default: {
                // A click opens ChatGuiaActivity, passing clienteId and idReserva as extras.
                Conversation chat = (Conversation) obj;
                Log.d("Bandeja", "🟢 Click en conversación: " + chat.clientName + " (" + chat.clientId + ")");
                String reservaId2 = chat.reservationId;
                Log.d("Bandeja", "📦 Enviando a ChatGuiaActivity → clienteId=" + chat.clientId + ", idReserva=" + reservaId2);
                Intent intent = new Intent(this.host.requireContext(), ChatGuiaActivity.class);
                intent.putExtra("clienteId", chat.clientId);
                intent.putExtra("idReserva", reservaId2);
                this.host.startActivity(intent);
                return k4.h_2.c;
            }
        }
    }
}
