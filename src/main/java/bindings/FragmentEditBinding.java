/*
 * Holds a form's root, send button and two inputs in final fields that the constructor sets once,
 * letting two different forms share one layout shape.
 */
package bindings;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * A button and two text fields: the support-mail form of TourEditFragment (subject, message) and
 * the PayPal form of PaypalDialog (holder, e-mail). Both screens read it through
 * ActionClickListener2.
 */
public final class FragmentEditBinding {

    public final ConstraintLayout root;
    public final MaterialButton buttonSend;
    /**
     * Its meaning depends on the screen: the subject in TourEditFragment, the holder in
     * PaypalDialog. secondInput is the message or the e-mail in the same pairing.
     */
    public final EditText firstInput;
    public final EditText secondInput;

    public FragmentEditBinding(ConstraintLayout root, MaterialButton buttonSend, EditText firstInput, EditText secondInput) {
        this.root = root;
        this.buttonSend = buttonSend;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
