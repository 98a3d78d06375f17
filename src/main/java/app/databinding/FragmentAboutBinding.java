package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of AboutFragment's layout (2131492933): the root and the back arrow.
 */
public final class FragmentAboutBinding {

    public final ConstraintLayout root;
    public final ImageView backButton;

    public FragmentAboutBinding(ConstraintLayout root, ImageView backButton) {
        this.root = root;
        this.backButton = backButton;
    }
}
