/*
 * Plain holder with no constructor of its own: all seven fields start null and stay so until
 * AyudaActivity assigns them, so they may only be read after that.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of AyudaActivity's layout (2131492892): the root and the six help options. AyudaActivity
 * creates it empty and fills the fields one by one.
 */
public final class AyudaBinding {

    public ConstraintLayout root;
    public TextView firstOption;
    public TextView secondOption;
    public TextView thirdOption;
    public TextView fourthOption;
    public TextView fifthOption;
    public TextView sixthOption;
}
