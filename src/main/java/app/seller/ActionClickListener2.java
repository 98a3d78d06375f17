/*
 * Dispatches clicks to one of several behaviours chosen by kind. The target field holds the screen
 * or delegate that behaviour acts on. The form cases read text inputs and validate them, toasting
 * only the first rule that fails, and only then start a Firestore task under vendedor/{uid}.
 * Success and failure go to separate listener objects that receive the same screen. Other cases
 * hand the click to the activity's back dispatcher, clear a text field or toggle password masking.
 * Each case casts target unchecked, so the caller must pair each kind with an object of the type
 * that case expects.
 */
package app.seller;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.async.SwitchLambda;
import app.seller.profile.PaymentRequestsFragment;
import app.seller.profile.TourListCallback;
import app.seller.profile.ToursErrorListener;
import app.seller.profile.ToursFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

import com.google.firebase.auth.FirebaseUser;
import authimpl.AuthUserImpl;
import bindings.FragmentEditBinding;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import endicons.ClearTextDelegate;
import endicons.DropdownDelegate;
import endicons.PasswordToggleDelegate;
import listeners.SuccessListenerAdapter;
import B.UiUtilsKt;

public final class ActionClickListener2 implements View.OnClickListener {
    // Selects which screen's click behaviour this listener runs.
    public final int kind;
    /**
     * Cast inside each case to the type that kind expects, so a wrong pairing throws
     * ClassCastException only when the view is clicked, not at construction.
     */
    public final Object target;

    public ActionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 10 have explicit cases; any other value, negative or above 10, falls to the
        // default branch and is treated as a PasswordToggleDelegate.
        switch (this.kind) {
            case 0: {
                BankAccountFragment fragment = (BankAccountFragment) this.target;
                String clabe = UiUtilsKt.textOf((EditText) fragment.binding.clabeInput);
                String holder = UiUtilsKt.textOf((EditText) fragment.binding.holderInput);
                String alias = UiUtilsKt.textOf((EditText) fragment.binding.aliasInput);
                String bank = UiUtilsKt.textOf((EditText) fragment.binding.bankInput);
                // The uid comes from the current Firebase user; when nobody is signed in it stays
                // null and the first check below stops the save with an error toast.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                String uid;
                if (user != null) {
                    uid = ((AuthUserImpl) user).info.uid;
                } else {
                    uid = null;
                }
                // Checks run in this order and only the first failure is shown. For example, a
                // 17-digit CLABE with an empty alias reports only the CLABE length. Holder and
                // bank are never checked and may be saved empty.
                if (uid == null) {
                    Toast.makeText(fragment.requireContext(), "Error: Usuario no autenticado", 0).show();
                } else if (clabe.length() != 18) {
                    Toast.makeText(fragment.requireContext(), "La CLABE debe tener 18 d\u00edgitos", 0).show();
                } else if (alias.length() == 0) {
                    Toast.makeText(fragment.requireContext(), "El alias no puede estar vac\u00edo", 0).show();
                } else if (alias.contains("/")) {
                    // A slash would make the alias a path below tarjetas instead of one document id.
                    Toast.makeText(fragment.requireContext(), "El alias no puede contener \"/\"", 0).show();
                } else {
                    // The alias is used as the document id rather than stored as a field, so
                    // saving again with an existing alias overwrites that card's clabe, titular
                    // and banco through set().
                    HashMap map = MapsKt.hashMapOf(new Pair("clabe", clabe), new Pair("titular", holder),
                            new Pair("banco", bank));
                    Task task = FirebaseFirestore.getInstance().collection("vendedor").document(uid)
                            .collection("tarjetas").document(alias).set(map);
                    // The success handler gets the alias and the fragment; a failed write goes to
                    // FailureListener kind 0, which toasts a save error.
                    SwitchLambda lambda = new SwitchLambda(2, alias, fragment);
                    task.addOnSuccessListener(new SuccessListenerAdapter(lambda, 12)).addOnFailureListener(new FailureListener(fragment, 0));
                }
                return;
            }
            case 1: {
                TourEditFragment fragment = (TourEditFragment) this.target;
                FragmentEditBinding binding = fragment.binding;
                // Both inputs must be non-empty. The empty-field toast is shown only while
                // getContext() is non-null, which it is not once the fragment has detached.
                String first = UiUtilsKt.textOf(binding.firstInput);
                FragmentEditBinding binding2 = fragment.binding;
                String second = UiUtilsKt.textOf(binding2.secondInput);
                if (first.length() == 0 || second.length() == 0) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, "Los campos no pueden estar vac\u00edos.", 0).show();
                    }
                } else {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    // With no signed-in user the click ends here without any message.
                    if (user != null) {
                        String uid = ((AuthUserImpl) user).info.uid;
                        // The seller document is read first; MultiStepResultHandler receives the
                        // uid, both inputs and the fragment to act on that snapshot, and
                        // FailureListener kind 4 reports a failed read.
                        Task task = FirebaseFirestore.getInstance().collection("vendedor").document(uid).get();
                        MultiStepResultHandler lambda = new MultiStepResultHandler(uid, first, second, fragment, 1);
                        task.addOnSuccessListener(new SuccessListenerAdapter(lambda, 29)).addOnFailureListener(new FailureListener(fragment, 4));
                    }
                }
                return;
            }
            // Cases 2, 3, 5 and 6 act as back buttons: they forward to the activity's back
            // dispatcher, so any registered back callbacks run before the default behaviour.
            case 2: {
                Fragment fragment = (CredentialsFragment) this.target;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                Fragment fragment = (CompletionsFragment) this.target;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                PaypalDialog dialog = (PaypalDialog) this.target;
                FragmentEditBinding binding = dialog.binding;
                String holder = UiUtilsKt.textOf(binding.firstInput);
                FragmentEditBinding binding2 = dialog.binding;
                String email = UiUtilsKt.textOf(binding2.secondInput);
                if (holder.length() == 0) {
                    Toast.makeText(dialog.requireContext(), "Ingresa el nombre del titular", 0).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(dialog.requireContext(), "Ingresa un correo v\u00e1lido de PayPal", 0).show();
                } else {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    if (user != null) {
                        String uid = ((AuthUserImpl) user).info.uid;
                        if (uid != null) {
                            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                            // Reads the single paypal/cuenta document; FirestoreResultAction gets
                            // the dialog, both inputs, the Firestore instance and the uid to act
                            // on the read result.
                            Task task = firestore.collection("vendedor").document(uid).collection("paypal").document("cuenta").get();
                            FirestoreResultAction lambda = new FirestoreResultAction(dialog, holder, email, firestore, uid, 2);
                            task.addOnSuccessListener(new SuccessDispatcher2(lambda, 1)).addOnFailureListener(new PayPalErrorListener(dialog, 0));
                        }
                    }
                }
                return;
            }
            case 5: {
                Fragment fragment = (AboutFragment) this.target;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 6: {
                Fragment fragment = (PaymentRequestsFragment) this.target;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 7: {
                ToursFragment fragment = (ToursFragment) this.target;
                // Unlike the other cases, this screen supplies its own FirebaseAuth and
                // FirebaseFirestore through delegate fields read with getValue().
                FirebaseUser user = ((FirebaseAuth) fragment.authDelegate.getValue()).getCurrentUser();
                if (user != null) {
                    String uid = ((AuthUserImpl) user).info.uid;
                    if (uid != null) {
                        Task task = ((FirebaseFirestore) fragment.firestoreDelegate.getValue()).collection("vendedor").document(uid).get();
                        TourListCallback lambda = new TourListCallback(fragment, 1);
                        task.addOnSuccessListener(new SuccessListenerAdapter(lambda, 7)).addOnFailureListener(new ToursErrorListener(fragment, 0));
                    }
                }
                return;
            }
            case 8:
                ((com.google.android.material.datepicker.m) this.target).l();
                throw null;
            case 9: {
                // The existing Editable is cleared in place instead of replacing the text.
                // refreshIconState runs even when getText() returned null, so the icon is updated
                // whenever an EditText is attached.
                ClearTextDelegate delegate = (ClearTextDelegate) this.target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 10:
                ((DropdownDelegate) this.target).handleIconClick();
                return;
            default: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) this.target;
                TextView editText = delegate.editText;
                if (editText != null) {
                    // The cursor position is saved because swapping the transformation method can
                    // move the cursor. For example, a cursor at 5 is put back at 5 after toggling.
                    // A negative value means there is no selection, and nothing is restored then.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = delegate.editText;
                    // Masked text becomes plain by removing the transformation; any other state,
                    // including no transformation at all, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refreshIconState();
                }
                return;
            }
        }
    }
}
