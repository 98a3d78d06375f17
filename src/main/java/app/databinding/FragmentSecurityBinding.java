package app.databinding;

import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of SecurityFragment's layout (2131492932), the permissions screen. SecurityFragment
 * creates it empty and fills the fields one by one.
 */
public final class FragmentSecurityBinding {

    /** The root. */
    public ConstraintLayout a;
    /** The back arrow (2131296363). */
    public ImageView b;
    /** The button wired to ViewClickListener kind 0 (2131296392). */
    public MaterialButton c;
    /** Camera permission (2131296895). */
    public Switch d;
    /** Gallery permission (2131296897). */
    public Switch e;
    /** Notification permission (2131296898). */
    public Switch f_2;
}
