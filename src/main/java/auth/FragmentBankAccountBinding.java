/*
 * Holds the bank-account form's root and its five views in final fields that the constructor sets
 * once, so the fragment can read the inputs and listen to the save button.
 */
package auth;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of BankAccountFragment's layout (R.layout.fragment_bank_account), the form that adds a
 * bank account.
 */
public final class FragmentBankAccountBinding {

    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    public final EditText aliasInput;
    public final EditText bankInput;
    public final EditText clabeInput;
    public final EditText holderInput;

    /**
     * The four EditTexts share one type, so swapping two arguments compiles and silently mislabels
     * the inputs.
     */
    public FragmentBankAccountBinding(ConstraintLayout root, MaterialButton saveButton, EditText aliasInput, EditText bankInput,
            EditText clabeInput, EditText holderInput) {
        this.root = root;
        this.saveButton = saveButton;
        this.aliasInput = aliasInput;
        this.bankInput = bankInput;
        this.clabeInput = clabeInput;
        this.holderInput = holderInput;
    }
}
