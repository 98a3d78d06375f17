/*
 * A dialog fragment that shows a bank-account form. It inflates the layout, finds the save button,
 * four text inputs and a subtitle, and keeps them in a binding that exists only between
 * onCreateView and onDestroyView. After the view is created, the save button gets
 * ActionClickListener2 kind 0, which reads these inputs, validates them and writes the account to
 * Firestore.
 */
package app.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.R;

import auth.FragmentBankAccountBinding;

public final class BankAccountFragment extends androidx.fragment.app.DialogFragment {
    public FragmentBankAccountBinding binding;

    public BankAccountFragment() {
        // The returned instances are not kept; the calls only make the default Firebase singletons
        // get created when the fragment is constructed.
        FirebaseFirestore.getInstance();
        FirebaseAuth.getInstance();
    }

    @Override // androidx.fragment.app.p_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_bank_account, viewGroup, false);
        // i tracks the id currently being looked up, so if a required view is null the exception
        // at the end names that exact resource.
        int i = R.id.btnGuardar;
        MaterialButton materialButton = (MaterialButton) com.bumptech.glide.e_2.i(viewInflate, R.id.btnGuardar);
        if (materialButton != null) {
            i = R.id.etAlias;
            EditText editText = (EditText) com.bumptech.glide.e_2.i(viewInflate, R.id.etAlias);
            if (editText != null) {
                i = R.id.etBank;
                EditText editText2 = (EditText) com.bumptech.glide.e_2.i(viewInflate, R.id.etBank);
                if (editText2 != null) {
                    i = R.id.etClabe;
                    EditText editText3 = (EditText) com.bumptech.glide.e_2.i(viewInflate, R.id.etClabe);
                    if (editText3 != null) {
                        i = R.id.etHolder;
                        EditText editText4 = (EditText) com.bumptech.glide.e_2.i(viewInflate, R.id.etHolder);
                        if (editText4 != null) {
                            i = R.id.lblSubtitulo;
                            // The subtitle must exist for the layout to be accepted, but it is not
                            // stored in the binding.
                            if (((TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.lblSubtitulo)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                this.binding = new FragmentBankAccountBinding(constraintLayout, materialButton, editText, editText2, editText3, editText4);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.p_2
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops it from holding views after they are destroyed; code that
        // reads binding must run only while the view exists.
        this.binding = null;
    }

    @Override // androidx.fragment.app.p_2
    public final void onViewCreated(View view, Bundle bundle) {
        // Relies on onCreateView having set binding, since it is used without a null check.
        FragmentBankAccountBinding binding = this.binding;
        ((MaterialButton) binding.saveButton).setOnClickListener(new ActionClickListener2(this, 0));
    }
}
