/*
 * Reacts to taps on the help screen's options, picking the action by the kind fixed at
 * construction. Kinds 0 and 2 build password dialogs in code and hand their fields to the
 * listeners that run when the positive button is pressed. Kinds 1, 3 and 4 open outside apps
 * through intents and fall back to a toast when that fails; 5 shows a fragment, and any other kind
 * acts as Back.
 */
package app.seller;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilix.nativos.AyudaActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class HelpOptionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The screen that owns the dialogs, intents and toasts; it is the Context for every view built
     * here.
     */
    public final AyudaActivity activity;

    public HelpOptionClickListener(AyudaActivity ayudaActivity, int i) {
        this.kind = i;
        this.activity = ayudaActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AyudaActivity ayudaActivity = this.activity;
        switch (i) {
            case 0: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                // The layout holds, in order, the current password, its checkbox, the new password
                // and its checkbox, matching the addView calls below.
                LinearLayout linearLayout = new LinearLayout(ayudaActivity);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(64, 32, 64, 32);
                EditText currentPassword = new EditText(ayudaActivity);
                currentPassword.setHint("Contraseña actual");
                currentPassword.setInputType(129);
                CheckBox showCurrent = new CheckBox(ayudaActivity);
                showCurrent.setText("Mostrar contraseña actual");
                // Each checkbox gets an InputToggleListener bound to its own field, with index 0
                // for the current and 1 for the new password.
                showCurrent.setOnCheckedChangeListener(new InputToggleListener(currentPassword, 0));
                EditText newPassword = new EditText(ayudaActivity);
                newPassword.setHint("Nueva contraseña");
                newPassword.setInputType(129);
                CheckBox showNew = new CheckBox(ayudaActivity);
                showNew.setText("Mostrar nueva contraseña");
                showNew.setOnCheckedChangeListener(new InputToggleListener(newPassword, 1));
                linearLayout.addView(currentPassword);
                linearLayout.addView(showCurrent);
                linearLayout.addView(newPassword);
                linearLayout.addView(showNew);
                // A custom title view replaces the dialog's default title so its color, size,
                // weight and padding can be set here.
                TextView textView = new TextView(ayudaActivity);
                textView.setText("Cambiar Contraseña");
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), 2131100421));
                textView.setTextSize(2, 20.0f);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setPadding(64, 48, 64, 16);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ayudaActivity);
                builder.setCustomTitle(textView);
                builder.setMessage("Ingresa tu contraseña actual y la nueva contraseña:");
                builder.setView(linearLayout);
                // PasswordChangeListener receives the two EditText objects, not their text, so it
                // reads whatever was typed when Guardar is pressed.
                builder.setPositiveButton("Guardar", new PasswordChangeListener(currentPassword, newPassword, ayudaActivity));
                // A null listener just closes the dialog on Cancelar.
                builder.setNegativeButton("Cancelar", null);
                builder.show();

                return;
            }
            case 1: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                x4.h_2.e(ayudaActivity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The message is passed through Uri.encode so spaces and characters such as ¿ are
                // escaped in the query string.
                intent.setData(Uri.parse("https://wa.me/+525550000000?text=" + Uri.encode("Que tal Ejemplo, ¿Pueden ayudarme a modificar mi nombre?")));
                // startActivity throws when no installed app handles the intent; the catch turns
                // that into a toast instead of a crash.
                try {
                    ayudaActivity.startActivity(intent);
                } catch (Exception e) {
                    ayudaActivity.showToast("Error: No se pudo abrir WhatsApp.");
                }

                return;
            }
            case 2: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                LinearLayout linearLayout = new LinearLayout(ayudaActivity);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(64, 32, 64, 32);
                EditText passwordInput = new EditText(ayudaActivity);
                passwordInput.setHint("Contraseña");
                passwordInput.setInputType(129);
                // Only one field is used here: the password that confirms the deletion.
                linearLayout.addView(passwordInput);
                TextView textView = new TextView(ayudaActivity);
                textView.setText("Eliminar Cuenta");
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), 2131100421));
                textView.setTextSize(2, 20.0f);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setPadding(64, 48, 64, 16);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(ayudaActivity);
                dialogBuilder.setCustomTitle(textView);
                dialogBuilder.setMessage("Ingresa tu contraseña para confirmar la eliminación:");
                dialogBuilder.setView(linearLayout);
                // DialogConfirmListener2 kind 0 reads this field when Eliminar is pressed and
                // reauthenticates the user with it; an empty field only shows a toast.
                dialogBuilder.setPositiveButton("Eliminar", new DialogConfirmListener2(passwordInput, ayudaActivity, 0));
                dialogBuilder.setNegativeButton("Cancelar", null);
                dialogBuilder.show();

                return;
            }
            case 3: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                x4.h_2.e(ayudaActivity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://wa.me/+525550000000?text=" + Uri.encode("Que tal, necesito ayuda con la aplicación.")));
                try {
                    ayudaActivity.startActivity(intent);
                } catch (Exception e) {
                    ayudaActivity.showToast("Error: No se pudo abrir WhatsApp.");
                }

                return;
            }
            case 4: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                x4.h_2.e(ayudaActivity, "this$0");
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:+525550000000"));
                try {
                    ayudaActivity.startActivity(intent);
                } catch (Exception e) {
                    ayudaActivity.showToast("Error: No se pudo abrir el marcador.");
                }

                return;
            }
            case 5: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                TourEditFragment correoFragment = new TourEditFragment();
                // The tag lets the fragment manager find this dialog again by name.
                correoFragment.show(ayudaActivity.getSupportFragmentManager(), "CorreoFragment");

                return;
            }
            default: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                x4.h_2.e(ayudaActivity, "this$0");
                // Going through the dispatcher runs any registered back callbacks first, the same
                // as a system Back press.
                ayudaActivity.getOnBackPressedDispatcher().onBackPressed();

                return;
            }
        }
    }
}
