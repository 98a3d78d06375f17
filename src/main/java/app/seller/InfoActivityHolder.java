package app.seller;

import androidx.fragment.app.FragmentManager;

import com.lorvilix.nativos.GestionarInfoActivity;

/**
 * Holds a GestionarInfoActivity; while this object lives, so does that activity.
 */
public final class InfoActivityHolder implements FragmentManager.OnBackStackChangedListener {
    public final GestionarInfoActivity activity;

    public InfoActivityHolder(GestionarInfoActivity infoActivity) {
        this.activity = infoActivity;
    }

    /**
     * When the edit form is popped (back stack empty again), the seller data is read again so the
     * saved changes show.
     */
    @Override
    public final void onBackStackChanged() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.loadSellerData();
        }
    }
}
