/*
 * Holds a deferred no-argument action bound to a ViewModelStoreOwner, with an integer kind that
 * picks the branch when invoke runs; ToursFragment and ToursErrorListener build it with kind 0 and
 * pass it to showAlertDialog.
 */
package app.seller.profile;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.K_2;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lorvilix.nativos.GestionarInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationAction extends Lambda implements Function0 {
    public final int kind;
    public final ViewModelStoreOwner owner;

    public NavigationAction(ViewModelStoreOwner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the owner to be a ToursFragment, or this cast throws
                // ClassCastException.
                Fragment fragment = (ToursFragment) this.owner;
                fragment.startActivity(new Intent(fragment.requireContext(), (Class<?>) GestionarInfoActivity.class));
                return Unit.INSTANCE;
            default:
                return K_2.e(this.owner);
        }
    }
}
