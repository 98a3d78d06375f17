/*
 * A dialog that inflates fragment_support_mail and checks that six expected views are present. It
 * keeps the send button and two text fields in a FragmentEditBinding and attaches
 * ActionClickListener2 kind 1 to the send button. The binding only lives while the view does: it
 * is set in onCreateView, read in onViewCreated, which runs after it, and cleared in
 * onDestroyView. If any expected view is missing, inflation fails with a NullPointerException that
 * names the first missing id.
 */
package app.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.e_2;
import com.google.android.material.button.MaterialButton;
import com.lorvilix.nativos.R;

import bindings.FragmentEditBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TourEditFragment extends DialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentEditBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.fragment_support_mail, container, false);
        // id of the first view that is not found, reported in the exception below
        int missingId = R.id.buttonSend;

        // The lookups run in a fixed order, each only if the one before it found its view, and
        // missingId is moved forward just before each step.
        MaterialButton buttonSend = (MaterialButton) e_2.i(view, R.id.buttonSend);
        if (buttonSend != null) {
            missingId = R.id.editTextName;
            EditText name = (EditText) e_2.i(view, R.id.editTextName);
            if (name != null) {
                missingId = R.id.editTextVendor;
                EditText vendor = (EditText) e_2.i(view, R.id.editTextVendor);
                if (vendor != null) {
                    missingId = R.id.textInputLayoutName;
                    // These three views are only checked for presence; they are not stored in the
                    // binding.
                    if ((TextView) e_2.i(view, R.id.textInputLayoutName) != null) {
                        missingId = R.id.textInputLayoutPassword1;
                        if ((TextView) e_2.i(view, R.id.textInputLayoutPassword1) != null) {
                            missingId = R.id.textViewRegister;
                            if ((TextView) e_2.i(view, R.id.textViewRegister) != null) {
                                // The cast assumes the layout's root element is a
                                // ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new FragmentEditBinding(root, buttonSend,
                                        name, vendor);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup failed; getResourceName gives the full "package:id/name" form
        // of the id that was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, and later reads then find
        // null.
        binding = null;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(itemView, "view");
        FragmentEditBinding binding = this.binding;
        // Throws if onViewCreated runs without a binding having been set in onCreateView.
        Intrinsics.checkNotNull(binding);
        // ActionClickListener2 gets this dialog and kind 1.
        binding.buttonSend.setOnClickListener(new ActionClickListener2(this, 1));
    }
}
