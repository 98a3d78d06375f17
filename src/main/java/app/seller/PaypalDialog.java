/*
 * Dialog fragment that inflates an edit form and confirms that its button, two text fields and
 * title exist. It keeps the button and both fields in a FragmentEditBinding. onViewCreated
 * switches the second field to email input and attaches the save click handler. The owner callback
 * given to the constructor is kept for use by other code.
 */
package app.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.google.android.material.button.MaterialButton;

public final class PaypalDialog extends androidx.fragment.app.DialogFragment {
    public final app.tours.FragmentCallback owner;

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null outside that window.
     */
    public bindings.FragmentEditBinding binding;

    public PaypalDialog(app.tours.FragmentCallback owner) {
        this.owner = owner;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        x4.h_2.e(inflater, "inflater");
        View inflate = inflater.inflate(com.lorvilix.nativos.R.layout.fragment_edit, viewGroup, false);

        // i holds the id being checked, so the exception names the first view that is missing.
        int i = com.lorvilix.nativos.R.id.btnGuardarCambios;
        MaterialButton materialButton = (MaterialButton) e_2.i(inflate, com.lorvilix.nativos.R.id.btnGuardarCambios);
        if (materialButton != null) {
            i = com.lorvilix.nativos.R.id.etClabe;
            EditText editText = (EditText) e_2.i(inflate, com.lorvilix.nativos.R.id.etClabe);
            if (editText != null) {
                i = com.lorvilix.nativos.R.id.etNombreBanco;
                EditText editText2 = (EditText) e_2.i(inflate, com.lorvilix.nativos.R.id.etNombreBanco);
                if (editText2 != null) {
                    i = com.lorvilix.nativos.R.id.tvEditTitulo;
                    // The title is checked for presence but not stored in the binding.
                    if (((TextView) e_2.i(inflate, com.lorvilix.nativos.R.id.tvEditTitulo)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new bindings.FragmentEditBinding(
                                constraintLayout, materialButton, editText, editText2);
                        x4.h_2.d(constraintLayout, "getRoot(...)");


                        return constraintLayout;
                    }
                }
            }
        }
        // Thrown when any of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        x4.h_2.e(view, "view");
        bindings.FragmentEditBinding views = this.binding;
        // Relies on onCreateView having run; after onDestroyView this assertion fails.
        x4.h_2.b(views);
        // 32 = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        views.secondInput.setInputType(32);
        bindings.FragmentEditBinding views2 = this.binding;
        x4.h_2.b(views2);
        // The save button's click goes to ActionClickListener2, which gets this dialog and code 4.
        views2.buttonSend.setOnClickListener(new ActionClickListener2(this, 4));
    }

}
