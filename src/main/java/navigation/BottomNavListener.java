/*
 * One class serves two callbacks, chosen by kind at construction. Each method casts the stored
 * host to the type it needs, so calling the wrong method for a kind throws ClassCastException.
 */
package navigation;

import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationBarView;

import java.util.Map;

import app.seller.ConversationListFragment;
import app.seller.ReservasFragment;
import app.seller.SecurityFragment;
import app.seller.profile.ProfileFragment;
import app.seller.profile.ToursFragment;

/**
 * Small callbacks picked by kind: 4 = HomeActivity's bottom navigation (b is the activity),
 * 5 = SecurityFragment's permission-request result (b is the fragment).
 */
public class BottomNavListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    /**
     * The host, typed Object because its class depends on kind.
     */
    public final Object b;

    public BottomNavListener(Object host, int kind) {
        this.kind = kind;
        this.b = host;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        FragmentActivity activity = (FragmentActivity) b;
        int itemId = item.getItemId();
        Fragment fragment;
        // Each known menu item id maps to a new fragment instance, so switching tabs builds the
        // screen again instead of restoring the previous one.
        if (itemId == 2131296725) {
            fragment = new ProfileFragment();
        } else if (itemId == 2131296727) {
            fragment = new ToursFragment();
        } else if (itemId == 2131296724) {
            fragment = new ConversationListFragment();
        } else if (itemId == 2131296726) {
            fragment = new ReservasFragment();
        } else {
            fragment = null;
        }
        // Unknown items change nothing; tabs are not put on the back stack.
        if (fragment != null) {
            // Replaces whatever fragment is in the container view with that id; commit runs
            // asynchronously on the main thread.
            activity.getSupportFragmentManager().beginTransaction().replace(2131296565, fragment).commit();
        }
        // Returning true lets the bar show the tapped item as selected, even for unknown ids.
        return true;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        SecurityFragment fragment = (SecurityFragment) b;
        // The map pairs each requested permission with whether it was granted; updateSwitches runs
        // whatever the outcome.
        Log.d(fragment.tag, "Resultado de permisos: " + result);
        fragment.updateSwitches();
    }
}
