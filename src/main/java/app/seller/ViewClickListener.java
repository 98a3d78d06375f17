/*
 * Click listener bound to a SecurityFragment whose kind picks the action. Kind 0 logs the
 * permission names joined with ", " and launches the fragment's launcher with them as a String
 * array. Any other value sends a back press to the host activity's OnBackPressedDispatcher.
 */
package app.seller;

import android.util.Log;
import android.view.View;

import kotlin.collections.CollectionsKt;

// View.OnClickListener compartido: lanza la solicitud de permisos (0) o
// regresa atrás (cualquier otro valor).
public final class ViewClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SecurityFragment owner;

    public ViewClickListener(SecurityFragment securityFragment, int i) {
        this.kind = i;
        this.owner = securityFragment;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                SecurityFragment securityFragment = this.owner;
        // A limit of -1 means no truncation, so the "..." marker never appears.
        Log.d(securityFragment.tag, "🚀 Solicitando permisos: " + CollectionsKt.joinToString(securityFragment.requiredPermissions, ", ", "", "", -1, "...", null));
        // The launcher for RequestMultiplePermissions takes a String array; passing a zero-length
        // array lets toArray allocate one of the right size.
        securityFragment.permissionLauncher.launch(securityFragment.requiredPermissions.toArray(new String[0]));
                break;
            default:
                SecurityFragment ownerFragment = this.owner;
        x4.h_2.e(ownerFragment, "this$0");
        Log.d(ownerFragment.tag, "🔙 Botón 'back' presionado");
        ownerFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }

    }
}
