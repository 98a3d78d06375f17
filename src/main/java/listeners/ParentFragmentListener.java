package listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.seller.ReservasFragment;

/**
 * Result listener of ReservasFragment (kind 6): a "reservas" result from a child screen reloads
 * the reservation list.
 */
public final class ParentFragmentListener implements FragmentResultListener {
    public final ReservasFragment fragment;
    public final int kind;

    public ParentFragmentListener(ReservasFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // A result kept while the list was away arrives just after onViewCreated started its own
        // load; a second load at once would add every row twice.
        if (fragment.loadingView.getVisibility() != android.view.View.VISIBLE) {
            fragment.loadReservas();
        }
    }
}
