/*
 * Completes one conversation entry once its client and tour names are known: invoke takes those
 * two names, pairs them with the id, owner id, timestamp and last message captured at
 * construction, and appends a ConversationSummary to the fragment's conversations list. Every
 * adder built for the same load shares loadedCount, so each invoke advances one common counter
 * before calling refreshOnLoad with it and total.
 */
package app.seller;

import java.util.ArrayList;

import com.google.firebase.Timestamp;
import model.ConversationSummary;
import kotlin.jvm.functions.Function2;
import x4.h_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class ConversationAdder extends Lambda implements Function2 {

    public final ConversationListFragment loader;
    public final String conversationId;
    public final String ownerId;
    public final Timestamp timestamp;
    public final String lastMessage;
    public final Ref.IntRef loadedCount;
    public final int total;

    public ConversationAdder(ConversationListFragment conversationsLoader, String str, String str2, Timestamp q_2Var, String str3, Ref.IntRef counter, int i) {
        super(2);
        this.loader = conversationsLoader;
        this.conversationId = str;
        this.ownerId = str2;
        this.timestamp = q_2Var;
        this.lastMessage = str3;
        this.loadedCount = counter;
        this.total = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String nombreCliente = (String) obj;
        String nombreTour = (String) obj2;
        h_2.e(nombreCliente, "nombreCliente");
        h_2.e(nombreTour, "nombreTour");
        ConversationListFragment conversationsLoader = this.loader;
        ArrayList arrayList = conversationsLoader.conversations;
        Timestamp time = this.timestamp;
        String str = this.lastMessage;
        String conversationId = this.conversationId;
        String ownerId = this.ownerId;
        arrayList.add(new ConversationSummary(conversationId, nombreCliente, ownerId, time, str, nombreTour));
        ConversationListFragment.logMessage("✅ Conversación añadida: " + nombreCliente + " + " + nombreTour);
        // Pre-increment passes the updated count: with the counter at 1 and total 3, this call
        // passes 2 and 3. Entries land in the list in the order the calls arrive, not the order
        // the adders were built.
        ConversationListFragment.refreshOnLoad(conversationsLoader, ++this.loadedCount.element, this.total);
        return Unit.INSTANCE;
    }
}
