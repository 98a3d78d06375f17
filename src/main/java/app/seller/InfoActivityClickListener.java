/*
 * Click listener for GestionarInfoActivity. Type 0 hands a new VendorProfileFragment, with
 * container id 2131296444, to a fragment transaction. Any other type goes back through the
 * activity's back dispatcher.
 */
package app.seller;

import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import com.lorvilix.nativos.GestionarInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InfoActivityClickListener implements View.OnClickListener {
    public final int type;
    public final GestionarInfoActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int defaultFlag = GestionarInfoActivity.DEFAULT_FLAG;
                GestionarInfoActivity infoActivity1 = this.activity;
                FragmentManager fm = infoActivity1.getSupportFragmentManager();
                a_2 transaction = new a_2(fm);
                // A new fragment is built on each click, so nothing from an earlier edit form is
                // reused.
                VendorProfileFragment profileFragment = new VendorProfileFragment();
                transaction.i(profileFragment, 2131296444);
                transaction.c();
                transaction.e(false);
                return;
            default:
                int defaultFlag2 = GestionarInfoActivity.DEFAULT_FLAG;
                GestionarInfoActivity infoActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(infoActivity2, "this$0");
                // For any type other than 0, the click behaves like a system back press.
                infoActivity2.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }

    public InfoActivityClickListener(GestionarInfoActivity infoActivity, int i) {
        type = i;
        activity = infoActivity;
    }
}
