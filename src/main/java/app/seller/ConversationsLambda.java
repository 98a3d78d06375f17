/*
 * Implements a one-argument Kotlin callback that the conversation list fragment uses for two
 * events, chosen by mode. For a loaded conversations query, it shows the empty view when there are
 * none. Otherwise it clears the fragment's list, splits each conversation id into participants and
 * reservation, and requests that conversation's newest message. A TourBookingLambda handles each
 * result, and every request in the batch shares one counter and the batch total. For a clicked
 * ConversationSummary, it opens ChatGuiaActivity with the client and reservation ids as extras.
 */
package app.seller;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.ChatGuiaActivity;

import java.util.Iterator;
import java.util.List;

import listeners.SuccessListenerAdapter;
import model.ConversationSummary;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import com.google.firebase.firestore.QuerySnapshot;

/** Mode 0 handles the loaded conversations query, any other mode a click on a conversation. */
public final class ConversationsLambda extends Lambda implements Function1 {
    public final int mode;
    public final ConversationListFragment host;

    public ConversationsLambda(ConversationListFragment inbox, int i) {
        super(1);
        this.mode = i;
        this.host = inbox;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                QuerySnapshot docs = (QuerySnapshot) obj;
                ConversationListFragment.logMessage("🗂️ Conversaciones encontradas: " + docs.size());
                ConversationListFragment inbox = this.host;
                // With no conversations, the empty view is made visible and loading is turned off.
                // A null emptyView is passed to x4.h_2.g, and the branch then throws.
                if (docs.isEmpty()) {
                    View view = inbox.emptyView;
                    if (view == null) {
                        x4.h_2.g("emptyState");
                        throw null;
                    }
                    view.setVisibility(0);
                    inbox.setLoading(false);
                } else {
                    // The total is captured once, so every per-conversation callback compares the
                    // shared counter with the same number.
                    int size = docs.size();
                    // A single counter is handed to both the success and failure listeners of
                    // every conversation in this batch.
                    Ref.IntRef processedCounter = new Ref.IntRef();
                    // The list is cleared before any lookup starts, so reloading does not keep
                    // entries from an earlier load.
                    inbox.conversations.clear();
                    Iterator it = docs.getDocuments().iterator();
                    while (it.hasNext()) {
                        f3.h_2 conversationDoc = (f3.h_2) it.next();
                        String id = conversationDoc.getId();
                        // Conversation ids have the form "<userA>_<userB>_<reservation>"
                        List list = kotlin.text.StringsKt.split(id, new String[]{"_"}, false, 0);
                        // Missing parts fall back to placeholders. An id "abc" with no underscore
                        // gives first "abc", second "sinB" and reservation "sinReserva".
                        String first = (String) (kotlin.collections.CollectionsKt.getLastIndex(list) >= 0 ? list.get(0) : "sinA");
                        String second = (String) (1 <= kotlin.collections.CollectionsKt.getLastIndex(list) ? list.get(1) : "sinB");
                        // The other participant is whichever of the first two parts is not the
                        // current user. The id "u1_u2_r9" with userId "u2" gives otherUserId "u1"
                        // and reservaId "r9".
                        String otherUserId = kotlin.jvm.internal.Intrinsics.areEqual(first, inbox.userId) ? second : first;
                        String reservaId = (String) (2 <= kotlin.collections.CollectionsKt.getLastIndex(list) ? list.get(2) : "sinReserva");
                        TourBookingLambda tourBookingLambda = new TourBookingLambda(inbox, id, processedCounter, size, otherUserId, reservaId);
                        // Only the newest message is fetched, because the "conversacion"
                        // subcollection is sorted by timestamp descending and limited to one
                        // document.
                        Task taskC = conversationDoc.getReference().collection("conversacion").orderBy("timestamp", com.google.firebase.firestore.Query.Direction.DESCENDING).limit(1).get();
                        // The lookups run concurrently and can complete in any order, so
                        // completion is tracked through the shared counter and total rather than
                        // by loop position.
                        taskC.addOnSuccessListener(new SuccessListenerAdapter(tourBookingLambda, 20)).addOnFailureListener(new CleanupFailureListener(inbox, processedCounter, size));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 expects a ConversationSummary, so reusing the object with
                // another argument type would fail the cast.
                ConversationSummary chat = (ConversationSummary) obj;
                Log.d("Bandeja", "🟢 Click en conversación: " + chat.clientName + " (" + chat.clientId + ")");
                String reservaId2 = chat.reservationId;
                Log.d("Bandeja", "📦 Enviando a ChatGuiaActivity → clienteId=" + chat.clientId + ", idReserva=" + reservaId2);
                // requireContext is used, so a click must arrive while the fragment is attached.
                Intent intent = new Intent(this.host.requireContext(), ChatGuiaActivity.class);
                intent.putExtra("clienteId", chat.clientId);
                intent.putExtra("idReserva", reservaId2);
                this.host.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
