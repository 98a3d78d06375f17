/*
 * Rebuilds the guide chat's message list each time the Firestore query delivers a snapshot. Every
 * document with data becomes a ChatMessage, in snapshot order, and these replace the previous
 * contents of the activity's shared messages list. Once the list is refilled, the whole adapter is
 * redrawn and the list scrolls to its last row.
 */
package app.seller;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilix.nativos.ChatGuiaActivity;

import B.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import app.model.ChatMessage;
import com.google.firebase.firestore.QuerySnapshot;

public final class ChatMessageListener implements com.google.firebase.firestore.EventListener {
    public final ChatGuiaActivity activity;

    public ChatMessageListener(ChatGuiaActivity chatGuiaActivity) {
        this.activity = chatGuiaActivity;
    }

    @Override // f3.i_2
    public final void onEvent(Object obj, com.google.firebase.firestore.FirebaseFirestoreException error) {
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        int flag = ChatGuiaActivity.DEFAULT_FLAG;
        ChatGuiaActivity chatGuiaActivity = this.activity;
        ArrayList messages = chatGuiaActivity.messages;
        // On an error or a missing snapshot the event is only logged. Returning before clear()
        // keeps the last shown messages on screen.
        if (error != null || snapshot == null) {
            Log.e("ChatGuia", "❌ Error al recibir mensajes", error);
            return;
        }
        messages.clear();
        // Collect the data of every document in the snapshot
        ArrayList documents = new ArrayList();
        Iterator documentIterator = snapshot.iterator();
        while (documentIterator.hasNext()) {
            documents.add(((com.google.firebase.firestore.DocumentSnapshot) documentIterator.next()).getData());
        }
        // Documents whose getData() is null are skipped, so the message count can be smaller than
        // the snapshot size.
        ArrayList nonNullDocuments = new ArrayList();
        int size = documents.size();
        int index = 0;
        while (index < size) {
            Object data = documents.get(index);
            index++;
            if (data != null) {
                nonNullDocuments.add(data);
            }
        }
        new HashSet();
        ArrayList validMessages = new ArrayList();
        Iterator it = nonNullDocuments.iterator();
        // Each document's data becomes one message, in the order of the snapshot.
        while (it.hasNext()) {
            validMessages.add(ChatMessage.fromData((Map) it.next()));
        }
        if (it.hasNext()) {
            throw UiUtilsKt.iterationError(it);
        }
        // The list is filled by one addAll after all conversions. If fromData throws, the list is
        // left cleared but never half filled.
        messages.addAll(validMessages);
        RecyclerView.Adapter adapter = chatGuiaActivity.messageAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // notifyDataSetChanged redraws every row, because the list is replaced wholesale rather
        // than changed item by item.
        adapter.notifyDataSetChanged();
        RecyclerView recyclerView = chatGuiaActivity.messageList;
        if (recyclerView != null) {
            // Scrolls to the last index, which is size minus one; with 12 messages that is
            // position 11.
            recyclerView.scrollToPosition(messages.size() - 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvMensajes");
            throw null;
        }
    }
}
