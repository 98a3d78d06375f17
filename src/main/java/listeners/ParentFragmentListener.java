/*
 * Bridges a fragment result to a reload of ReservasFragment's reservation list.
 */
package listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.seller.ReservasFragment;

/**
 * Result listener of ReservasFragment (kind 6): a "reservas" result from a child screen reloads
 * the reservation list. The key is ours (the original was lost), and no screen sends it yet.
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
        fragment.loadReservas();
    }
}
