package app.seller;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilix.nativos.ChatGuiaActivity;

import common.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Listener for chat message snapshots. Each event rebuilds the activity's message list from the
 * full snapshot.
 */
public final class ChatMessageListener implements f3.i_2 {
    public final ChatGuiaActivity activity;

    public ChatMessageListener(ChatGuiaActivity chatGuiaActivity) {
        this.activity = chatGuiaActivity;
    }

    @Override // f3.i_2
    public final void a(Object obj, f3.r_2 error) {
        f3.z_2 snapshot = (f3.z_2) obj;
        int flag = ChatGuiaActivity.DEFAULT_FLAG;
        ChatGuiaActivity chatGuiaActivity = this.activity;
        ArrayList messages = chatGuiaActivity.messages;
        // On an error or a null snapshot the event is only logged. The list is not cleared, so the
        // messages already shown stay on screen.
        if (error != null || snapshot == null) {
            Log.e("ChatGuia", "❌ Error al recibir mensajes", error);
            return;
        }
        // The list is cleared and refilled rather than diffed against the snapshot, which is why
        // the whole adapter is notified below.
        messages.clear();
        // Collect the data of every document in the snapshot
        ArrayList documents = new ArrayList();
        com.google.protobuf.q0_2 documentIterator = (com.google.protobuf.q0_2) snapshot.iterator();
        while (((Iterator) ((X2.d_2) documentIterator.b).b).hasNext()) {
            documents.add(((f3.h_2) documentIterator.next()).i());
        }
        // Documents whose data is null are skipped.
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
        if (it.hasNext()) {
            throw UiUtilsKt.iterationError(it);
        }
        messages.addAll(validMessages);
        RecyclerView.Adapter adapter = chatGuiaActivity.messageAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The notification comes after addAll so the adapter sees the rebuilt list.
        adapter.notifyDataSetChanged();
        RecyclerView recyclerView = chatGuiaActivity.messageList;
        if (recyclerView != null) {
            recyclerView.b0(messages.size() - 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvMensajes");
            throw null;
        }
    }
}
