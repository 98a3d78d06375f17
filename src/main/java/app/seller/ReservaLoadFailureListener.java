/*
 * Serves as the failure callback for the two per-experience lookups made while reservations load:
 * the start time (kind 0) and the dates (kind 1). Each failure is logged with the experience label
 * and counted in a shared counter. When that counter reaches the shared total, the fragment leaves
 * its loading state and shows the empty-state view only if no items were gathered. The counter and
 * total are held by reference, so every listener built with the same pair advances one count.
 */
package app.seller;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;

import B.UiUtilsKt;
import kotlin.jvm.internal.Ref;

public final class ReservaLoadFailureListener implements OnFailureListener {

    public final int kind;

    public final String label;
    public final Ref.IntRef counter;
    public final Ref.IntRef total;
    public final ReservasFragment fragment;

    /**
     * `kind` comes last; 0 selects the start-time message, and any other value selects the dates
     * message.
     */
    public ReservaLoadFailureListener(String str, Ref.IntRef refHolder, Ref.IntRef refHolder2, ReservasFragment reservasFragment, int i) {
        this.kind = i;
        this.label = str;
        this.counter = refHolder;
        this.total = refHolder2;
        this.fragment = reservasFragment;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                x4.h_2.e(e, "it");
                UiUtilsKt.logError(e, new StringBuilder("Error al obtener horaInicio de experiencia ").append(label).append(": "), "ReservaDebug");
                // Pre-increment, then compare. With a total of 3 and two earlier completions, this
                // failure makes the count 3 and closes the load. The loading state ends exactly
                // once, on the completion that brings the count up to the total.
                if (++counter.element == total.element) {
                    ReservasFragment fragment = this.fragment;
                    fragment.setLoading(false);
                    View emptyState = fragment.emptyStateView;
                    if (emptyState != null) {
                        // 0 is `View.VISIBLE` and 8 is `View.GONE`, so the empty-state text
                        // appears only when nothing was added to the list.
                        emptyState.setVisibility(fragment.items.isEmpty() ? 0 : 8);
                        break;
                    } else {
                        x4.h_2.g("emptyState");
                        throw null;
                    }
                }
                break;

            default:
                x4.h_2.e(e, "it");
                UiUtilsKt.logError(e, new StringBuilder("Error al obtener fechas de ").append(label).append(": "), "ReservaDebug");
                // Same completion rule as kind 0; a failed lookup still counts toward the total.
                if (++counter.element == total.element) {
                    ReservasFragment fragment = this.fragment;
                    fragment.setLoading(false);
                    View emptyState = fragment.emptyStateView;
                    if (emptyState != null) {
                        emptyState.setVisibility(fragment.items.isEmpty() ? 0 : 8);
                        break;
                    } else {
                        x4.h_2.g("emptyState");
                        throw null;
                    }
                }
                break;
        }
    }
}
