/*
 * Dispatches clicks from the profile screen's menu entries, with the item number fixed at
 * construction choosing the action. Items 1, 2, 3, 5, 10 and any other value replace the current
 * screen with a new fragment in the same container through the parent fragment manager. Items 0
 * and 4 open web links with ACTION_VIEW intents, and items 7, 8 and 9 start in-app activities by
 * class. Item 6 asks for confirmation in a dialog before signing out.
 */
package app.seller.profile;

import androidx.appcompat.app.AlertDialog;

import app.seller.AboutFragment;
import app.seller.CompletionsFragment;
import app.seller.CredentialsFragment;
import app.seller.DialogClickListener;
import app.seller.DialogDismissListener;
import app.seller.PaymentFragment;
import app.seller.SecurityFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.lorvilix.nativos.AyudaActivity;
import com.lorvilix.nativos.GestionarInfoActivity;
import com.lorvilix.nativos.ReportarIncidenteActivity;

import x4.h_2;

public final class ProfileMenuListener implements View.OnClickListener {
    /**
     * Values 0 to 10 each have their own case. Anything else falls to the default branch, which
     * opens CredentialsFragment.
     */
    public final int menuItem;
    public final ProfileFragment fragment;

    public ProfileMenuListener(ProfileFragment fragment, int menuItem) {
        this.menuItem = menuItem;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.menuItem) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                h_2.e(profileFragment, "this$0");
                // Uri.encode percent-encodes the spaces and accented letters of the prefilled
                // message, so the query parameter stays valid inside the link.
                Intent whatsappIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/+520000000000?text=" + Uri.encode("Hola, quiero verificarme como guía certificado.")));
                try {
                    profileFragment.startActivity(whatsappIntent);
                } catch (Exception e) {
                    Toast.makeText(profileFragment.getContext(), "WhatsApp no está instalado.", 0).show();
                }
                return;
            case 1:
                ProfileFragment profileFragment1 = this.fragment;
                FragmentManager fragmentManager = profileFragment1.getParentFragmentManager();
                // Each fragment case creates a new fragment instance on every click and hands it
                // with the same container id to a new transaction object on the parent manager.
                // Every fragment case then makes the same two calls in the same order.
                a_2 transaction = new a_2(fragmentManager);
                transaction.i(new CompletionsFragment(), 2131296565);
                transaction.c();
                transaction.e(false);
                return;
            case 2:
                ProfileFragment profileFragment2 = this.fragment;
                FragmentManager fragmentManager2 = profileFragment2.getParentFragmentManager();
                a_2 transaction2 = new a_2(fragmentManager2);
                transaction2.i(new PaymentRequestsFragment(), 2131296565);
                transaction2.c();
                transaction2.e(false);
                return;
            case 3:
                ProfileFragment profileFragment3 = this.fragment;
                FragmentManager fragmentManager3 = profileFragment3.getParentFragmentManager();
                a_2 transaction3 = new a_2(fragmentManager3);
                transaction3.i(new SecurityFragment(), 2131296565);
                transaction3.c();
                transaction3.e(false);
                return;
            case 4:
                ProfileFragment profileFragment4 = this.fragment;
                h_2.e(profileFragment4, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terminos-condiciones.html"));
                // This case has no try/catch, so startActivity throws if no app can view the link.
                profileFragment4.startActivity(intent);
                return;
            case 5:
                ProfileFragment profileFragment5 = this.fragment;
                FragmentManager fragmentManager4 = profileFragment5.getParentFragmentManager();
                a_2 transaction4 = new a_2(fragmentManager4);
                transaction4.i(new PaymentFragment(), 2131296565);
                transaction4.c();
                transaction4.e(false);
                return;
            case 6:
                ProfileFragment profileFragment6 = this.fragment;
                TextView customTitle = new TextView(profileFragment6.requireContext());
                customTitle.setText("Cerrar sesión");
                // setPadding takes pixels, so the space around the title is 48 on three sides and
                // 16 below it, whatever the screen density.
                customTitle.setTextAppearance(2131951916);
                customTitle.setPadding(48, 48, 48, 16);
                // The second argument is a style resource that themes the dialog.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(profileFragment6.requireContext(), 2131952262);
                dialogBuilder.setCustomTitle(customTitle);
                dialogBuilder.setMessage("¿Estás seguro de que quieres salir?");
                // The positive button runs DialogClickListener action 1 bound to this fragment.
                // The negative button uses DialogDismissListener action 2, which holds no fragment
                // reference.
                dialogBuilder.setPositiveButton("Sí", new DialogClickListener(profileFragment6, 1));
                DialogDismissListener dismissListener = new DialogDismissListener(2);
                dialogBuilder.setNegativeButton("Cancelar", dismissListener);
                dialogBuilder.show();
                return;
            case 7:
                ProfileFragment profileFragment7 = this.fragment;
                h_2.e(profileFragment7, "this$0");
                // These activity launches use requireContext, which throws if the fragment is no
                // longer attached when the click is handled.
                Intent intent2 = new Intent(profileFragment7.requireContext(), GestionarInfoActivity.class);
                profileFragment7.startActivity(intent2);
                return;
            case 8:
                ProfileFragment profileFragment8 = this.fragment;
                h_2.e(profileFragment8, "this$0");
                Intent intent3 = new Intent(profileFragment8.requireContext(), ReportarIncidenteActivity.class);
                profileFragment8.startActivity(intent3);
                return;
            case 9:
                ProfileFragment profileFragment9 = this.fragment;
                h_2.e(profileFragment9, "this$0");
                Intent intent4 = new Intent(profileFragment9.requireContext(), AyudaActivity.class);
                profileFragment9.startActivity(intent4);
                return;
            case 10:
                ProfileFragment profileFragment10 = this.fragment;
                FragmentManager fragmentManager5 = profileFragment10.getParentFragmentManager();
                a_2 transaction5 = new a_2(fragmentManager5);
                transaction5.i(new AboutFragment(), 2131296565);
                transaction5.c();
                transaction5.e(false);
                return;
            default:
                ProfileFragment profileFragment11 = this.fragment;
                FragmentManager fragmentManager6 = profileFragment11.getParentFragmentManager();
                a_2 transaction6 = new a_2(fragmentManager6);
                transaction6.i(new CredentialsFragment(), 2131296565);
                transaction6.c();
                transaction6.e(false);
                return;
        }
    }
}
