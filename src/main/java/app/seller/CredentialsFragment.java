/*
 * Sets up a screen for the signed-in seller's credentials. onCreateView inflates the layout and
 * copies its views into a CredentialsBinding. onViewCreated wires the back button, hides a view
 * that belongs to the activity, and starts a Firestore request built from "vendedor" and the
 * user's id; the result goes to SwitchLambda. onDestroyView shows the activity view again and
 * drops the binding, so the binding exists only between onCreateView and onDestroyView.
 */
package app.seller;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.async.SwitchLambda;
import app.databinding.CredentialsBinding;
import com.google.firebase.auth.FirebaseUser;

public final class CredentialsFragment extends Fragment {
    /**
     * Holds the views found in onCreateView. It is non-null only from onCreateView until
     * onDestroyView clears it, so code running outside that window sees null.
     */
    public CredentialsBinding binding;
    public final FirebaseAuth auth;
    public final FirebaseFirestore db;

    /**
     * Both handles are obtained once, when the fragment is constructed, and are reused for every
     * view it creates.
     */
    public CredentialsFragment() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        x4.h_2.d(instance, "getInstance(...)");
        this.auth = instance;
        this.db = FirebaseFirestore.b();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        x4.h_2.e(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; the root is later cast to ConstraintLayout.
        View inflate = layoutInflater.inflate(2131492927, viewGroup, false);
        // Each lookup below first stores its ID in i and only then null-checks the result, so when
        // a lookup fails, i names exactly that view in the exception message.
        int i = 2131296266;
        // Some views, such as this first one, only have to exist and are not stored in the
        // binding; the others are copied into CredentialsBinding fields below.
        if (com.bumptech.glide.e_2.i(inflate, 2131296266) != null) {
            i = 2131296269;
            TextView textView = (TextView) com.bumptech.glide.e_2.i(inflate, 2131296269);
            if (textView != null) {
                i = 2131296271;
                TextView textView2 = (TextView) com.bumptech.glide.e_2.i(inflate, 2131296271);
                if (textView2 != null) {
                    i = 2131296343;
                    TextView textView3 = (TextView) com.bumptech.glide.e_2.i(inflate, 2131296343);
                    if (textView3 != null) {
                        i = 2131296363;
                        ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(inflate, 2131296363);
                        if (imageView != null) {
                            i = 2131296407;
                            if (((CardView) com.bumptech.glide.e_2.i(inflate, 2131296407)) != null) {
                                i = 2131296431;
                                if (((ConstraintLayout) com.bumptech.glide.e_2.i(inflate, 2131296431)) != null) {
                                    i = 2131296436;
                                    if (((ConstraintLayout) com.bumptech.glide.e_2.i(inflate, 2131296436)) != null) {
                                        i = 2131296468;
                                        TextView textView4 = (TextView) com.bumptech.glide.e_2.i(inflate, 2131296468);
                                        if (textView4 != null) {
                                            i = 2131296602;
                                            TextView textView5 = (TextView) com.bumptech.glide.e_2.i(inflate, 2131296602);
                                            if (textView5 != null) {
                                                i = 2131296610;
                                                ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.i(inflate, 2131296610);
                                                if (imageView2 != null) {
                                                    i = 2131296639;
                                                    if (((LinearLayout) com.bumptech.glide.e_2.i(inflate, 2131296639)) != null) {
                                                        i = 2131296722;
                                                        TextView textView6 = (TextView) com.bumptech.glide.e_2.i(inflate, 2131296722);
                                                        if (textView6 != null) {
                                                            // Reached only when every lookup above returned
                                                            // non-null; the inflated root itself is returned as
                                                            // the fragment's view.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                            CredentialsBinding credentialsBinding = new CredentialsBinding();
                                                            credentialsBinding.agencyView = textView;
                                                            credentialsBinding.certificationView = textView2;
                                                            credentialsBinding.descriptionView = textView3;
                                                            credentialsBinding.backButton = imageView;
                                                            credentialsBinding.fullNameView = textView4;
                                                            credentialsBinding.languagesView = textView5;
                                                            credentialsBinding.profileImage = imageView2;
                                                            credentialsBinding.userIdView = textView6;
                                                            this.binding = credentialsBinding;
                                                            x4.h_2.d(constraintLayout, "getRoot(...)");
                                                            return constraintLayout;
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
        // Any failed lookup falls through to here, and the resource name of the ID left in i is
        // appended, which turns a layout mismatch into a readable crash.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroyView() {
        // Sets back to visible (0) the activity view that onViewCreated set to 8, so leaving this
        // screen brings it back; the activity may already be detached, hence the null checks.
        super.onDestroyView();
        Activity activity = getActivity();
        View findViewById = activity != null ? activity.findViewById(2131296372) : null;
        if (findViewById != null) {
            findViewById.setVisibility(0);
        }
        // Cleared so the fragment does not hold the old view tree after it is destroyed;
        // onCreateView builds a new binding the next time.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        x4.h_2.e(view, "view");
        // Reads the binding set by onCreateView, so this relies on the framework calling
        // onCreateView first.
        CredentialsBinding credentialsBinding = this.binding;
        x4.h_2.b(credentialsBinding);
        ((ImageView) credentialsBinding.backButton).setOnClickListener(new ActionClickListener2(this, 2));
        Activity activity = getActivity();
        // Visibility 8 is GONE, which hides this activity-level view while the credentials screen
        // is shown; onDestroyView reverses it.
        View findViewById = activity != null ? activity.findViewById(2131296372) : null;
        if (findViewById != null) {
            findViewById.setVisibility(8);
        }
        FirebaseUser currentUser = this.auth.getCurrentUser();
        // The string taken from the signed-in user is the value logged as UID and used in the
        // request below; it is null when nobody is signed in.
        String auth = currentUser != null ? ((S2.d_2) currentUser).b.a : null;
        // With no signed-in user no request is made, so the views keep whatever the layout
        // defines.
        if (auth == null) {
            Log.e("CredencialesFragment", "Usuario no autenticado");
        } else {
            Log.d("CredencialesFragment", "UID: ".concat(auth));
            // Success results go to a SwitchLambda built with case 4, this fragment and the id;
            // failures go to LogFailureListener.
            this.db.a("vendedor").j(auth).c().addOnSuccessListener(new SuccessDispatcher(new SwitchLambda(4, this, auth), 5)).addOnFailureListener(new LogFailureListener(8));
        }
    }
}
