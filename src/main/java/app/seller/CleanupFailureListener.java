/*
 * Builds the failure callbacks for three asynchronous steps, and the int passed as `kind` picks
 * which one `onFailure` runs. Kinds 0 and 1 take a position, a list and a label, and log the error
 * tagged "LimpiezaCliente" with a "[position/size]" progress prefix. Kind 2 is set only by the
 * second constructor: it logs a message-loading error, bumps a shared `Ref.IntRef` counter and
 * hands the new count and position to `ConversationListFragment.refreshOnLoad`. `source` and
 * `label` are typed loosely and are cast back according to `kind`.
 */
package app.seller;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.Serializable;
import java.util.ArrayList;

import B.UiUtilsKt;
import kotlin.jvm.internal.Ref;

public final class CleanupFailureListener implements OnFailureListener {

    public final int kind;

    /**
     * Index shown before the slash in kinds 0 and 1. In kind 2 it is passed on to `refreshOnLoad`
     * unchanged.
     */
    public final int position;
    /**
     * Holds the item name (a String) for kinds 0 and 1, and the shared counter (a `Ref.IntRef`)
     * for kind 2.
     */
    public final Serializable label;
    /**
     * Holds the list whose size is the progress total for kinds 0 and 1, and the
     * `ConversationListFragment` for kind 2.
     */
    public final Object source;

    public CleanupFailureListener(int i, ArrayList arrayList, String str, int i2) {
        this.kind = i2;
        this.position = i;
        this.source = arrayList;
        this.label = str;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.source;
                String str = (String) this.label;
                x4.h_2.e(e, "error");
                // For position 3 in a list of 5, the logged prefix reads "❌ [3/5] Error al
                // verificar existencia de reserva para " followed by the label and ": ".
                UiUtilsKt.logError(e, new StringBuilder("❌ [").append(position).append('/').append(arrayList.size()).append("] Error al verificar existencia de reserva para ").append(str).append(": "), "LimpiezaCliente");
                break;
            case 1:
                ArrayList arrayList2 = (ArrayList) this.source;
                String str2 = (String) this.label;
                x4.h_2.e(e, "error");
                UiUtilsKt.logError(e, new StringBuilder("❌ [").append(position).append('/').append(arrayList2.size()).append("] Error al eliminar reserva de ").append(str2).append(": "), "LimpiezaCliente");
                break;
            default:
                ConversationListFragment conversationCleaner = (ConversationListFragment) this.source;
                Ref.IntRef refHolder = (Ref.IntRef) this.label;
                ConversationListFragment.logMessage(UiUtilsKt.errorPrefix(e, "it", "❌ Error al cargar mensajes: ").append(e.getMessage()).toString());
                // The pre-increment writes to the shared `IntRef`, so every listener holding the
                // same counter sees this failure counted. `refreshOnLoad` receives the count that
                // already includes it.
                ConversationListFragment.refreshOnLoad(conversationCleaner, ++refHolder.element, position);
                break;
        }
    }

    public CleanupFailureListener(ConversationListFragment conversationCleaner, Ref.IntRef refHolder, int i) {
        this.kind = 2;
        this.source = conversationCleaner;
        this.label = refHolder;
        this.position = i;
    }
}
