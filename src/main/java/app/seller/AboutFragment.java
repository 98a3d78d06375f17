/*
 * Inflates a static screen, checks that every view its layout must contain is present, and keeps a
 * binding that holds the root and one image view. onCreateView builds the binding, onViewCreated
 * attaches a click listener to that image view, and onDestroyView drops the binding. The binding
 * is therefore non-null only between view creation and view destruction.
 */
package app.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e_2;
import w0.c_2;

public final class AboutFragment extends Fragment{

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading it outside that window yields
     * null.
     */
    public c_2 binding;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x4.h_2.e(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        View inflate = inflater.inflate(2131492933, container, false);

        // i always holds the id of the view being checked, so a failed lookup lets the exception
        // name that exact resource through getResourceName.
        int i = 2131296263;
        // Each nested check only proves a view exists; of all these lookups, only the image view
        // is kept in the binding.
        if (((TextView) e_2.i(inflate, 2131296263)) != null) {
            i = 2131296266;
            if (e_2.i(inflate, 2131296266) != null) {
                i = 2131296363;
                ImageView imageView = (ImageView) e_2.i(inflate, 2131296363);
                if (imageView != null) {
                    i = 2131296394;
                    if (((ConstraintLayout) e_2.i(inflate, 2131296394)) != null) {
                        i = 2131296395;
                        if (((ConstraintLayout) e_2.i(inflate, 2131296395)) != null) {
                            i = 2131296396;
                            if (((ConstraintLayout) e_2.i(inflate, 2131296396)) != null) {
                                i = 2131296397;
                                if (((ConstraintLayout) e_2.i(inflate, 2131296397)) != null) {
                                    i = 2131296398;
                                    if (((ConstraintLayout) e_2.i(inflate, 2131296398)) != null) {
                                        i = 2131296628;
                                        if (((LinearLayout) e_2.i(inflate, 2131296628)) != null) {
                                            i = 2131297005;
                                            if (((TextView) e_2.i(inflate, 2131297005)) != null) {
                                                // The cast assumes the layout's root element is a
                                                // ConstraintLayout.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                this.binding = new c_2(constraintLayout, imageView);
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
        // Reached as soon as any required view is absent; i still holds the id of the first
        // missing one.
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding views of a destroyed hierarchy
        // after the view is torn down.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        x4.h_2.e(view, "view");
        c_2 views = this.binding;
        // Relies on onCreateView having already set the binding; the image view's click goes to
        // ActionClickListener2, which gets this fragment and code 5.
        x4.h_2.b(views);
        ((ImageView) views.b).setOnClickListener(new ActionClickListener2(this, 5));
    }
}
