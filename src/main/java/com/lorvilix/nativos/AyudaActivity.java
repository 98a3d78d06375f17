/*
 * Shows a help screen by inflating a fixed layout, confirming that a list of required child views
 * exists, keeping six option texts in an AyudaBinding, and attaching a HelpOptionClickListener to
 * each option and to the top menu image. Every listener gets this activity and its own index from
 * 0 to 6, so one listener class serves all seven targets. If any required view is absent, onCreate
 * throws before any listener is attached.
 */
package com.lorvilix.nativos;

import app.versions.CallbackDispatcher;

import androidx.core.view.ViewCompat;

import app.seller.HelpOptionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;

import androidx.appcompat.app.AppCompatActivity;

import bindings.AyudaBinding;

import java.util.WeakHashMap;

public final class AyudaActivity extends AppCompatActivity {
    public static int DEFAULT_FLAG;

    /**
     * Set once in onCreate, and only after every required view was found; the click wiring below
     * reads the option views back from it.
     */
    public AyudaBinding binding;

    /**
     * Shows message briefly as a short toast in this activity's context.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492892, null, false);
        // id reported if the lookup below fails
        int missingId = 2131296264;
        // The checks form a chain in which each step first records the id it is about to look for.
        // When a lookup yields null, control falls straight to the throw at the end, with
        // missingId naming that exact view; some of the checked views are only verified and not
        // kept.
        TextView thirdOption = (TextView) e_2.i(view, 2131296264);
        if (thirdOption != null) {
            missingId = R.id.img_op_menu_top;
            if ((ImageView) e_2.i(view, R.id.img_op_menu_top) != null) {
                missingId = 2131296394;
                if ((ConstraintLayout) e_2.i(view, 2131296394) != null) {
                    missingId = 2131296395;
                    if ((ConstraintLayout) e_2.i(view, 2131296395) != null) {
                        missingId = 2131296396;
                        if ((ConstraintLayout) e_2.i(view, 2131296396) != null) {
                            missingId = 2131296397;
                            if ((ConstraintLayout) e_2.i(view, 2131296397) != null) {
                                missingId = 2131296401;
                                TextView fifthOption = (TextView) e_2.i(view, 2131296401);
                                if (fifthOption != null) {
                                    missingId = 2131296418;
                                    TextView secondOption = (TextView) e_2.i(view, 2131296418);
                                    if (secondOption != null) {
                                        missingId = 2131296419;
                                        TextView firstOption = (TextView) e_2.i(view, 2131296419);
                                        if (firstOption != null) {
                                            missingId = 2131296653;
                                            TextView sixthOption = (TextView) e_2.i(view, 2131296653);
                                            if (sixthOption != null) {
                                                missingId = 2131296927;
                                                if ((TextView) e_2.i(view, 2131296927) != null) {
                                                    missingId = 2131296928;
                                                    if ((TextView) e_2.i(view, 2131296928) != null) {
                                                        missingId = 2131297027;
                                                        TextView fourthOption = (TextView) e_2.i(view, 2131297027);
                                                        if (fourthOption != null) {
                                                            // The inflated root itself becomes the content view,
                                                            // so it must be a ConstraintLayout or this cast
                                                            // fails.
                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                            AyudaBinding viewBinding = new AyudaBinding();
                                                            viewBinding.root = layout;
                                                            viewBinding.thirdOption = thirdOption;
                                                            viewBinding.fifthOption = fifthOption;
                                                            viewBinding.secondOption = secondOption;
                                                            viewBinding.firstOption = firstOption;
                                                            viewBinding.sixthOption = sixthOption;
                                                            viewBinding.fourthOption = fourthOption;
                                                            // binding is assigned before setContentView so every
                                                            // step below can read the views from it.
                                                            binding = viewBinding;
                                                            setContentView(layout);

                                                            ConstraintLayout root = (ConstraintLayout) binding.root;
                                                            CallbackDispatcher insetsCallback = new CallbackDispatcher(8);
                                                            // Window insets for the root are handled by the
                                                            // CallbackDispatcher built with 8.
                                                            ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback);

                                                            ((TextView) binding.firstOption).setOnClickListener(new HelpOptionClickListener(this, 0));

                                                            ((TextView) binding.secondOption).setOnClickListener(new HelpOptionClickListener(this, 1));

                                                            ((TextView) binding.thirdOption).setOnClickListener(new HelpOptionClickListener(this, 2));

                                                            ((TextView) binding.fourthOption).setOnClickListener(new HelpOptionClickListener(this, 3));

                                                            ((TextView) binding.fifthOption).setOnClickListener(new HelpOptionClickListener(this, 4));

                                                            ((TextView) binding.sixthOption).setOnClickListener(new HelpOptionClickListener(this, 5));

                                                            // findViewById finds this image only because
                                                            // setContentView already attached the layout, and
                                                            // the chain above already proved the id exists, so
                                                            // the result is not null; index 6 marks the top menu
                                                            // image.
                                                            ImageView imgOpMenuTop = (ImageView) findViewById(R.id.img_op_menu_top);
                                                            imgOpMenuTop.setOnClickListener(new HelpOptionClickListener(this, 6));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns missingId into its
        // package:type/name form, so a missing top image gives a message ending in
        // id/img_op_menu_top.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
