/*
 * Holds the credential card's views: the back button, the photo and the texts for name, agency,
 * user id, certification, description and languages. The fields stay null until they are set.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of CredentialsFragment's layout (2131492927), the seller's credential card.
 * CredentialsFragment creates it empty and fills the fields one by one.
 */
public final class CredentialsBinding {

    public ImageView backButton;
    public ImageView profileImage;
    public TextView fullNameView;
    public TextView agencyView;
    public TextView userIdView;
    public TextView certificationView;
    public TextView descriptionView;
    public TextView languagesView;
}
