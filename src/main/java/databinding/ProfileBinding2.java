/*
 * Holds the profile menu's fifteen views in final fields that the constructor sets once: thirteen
 * TextViews serving as options or labels, the photo and the rating bar.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Views of ProfileFragment's layout, the seller's profile menu: the menu options, the photo, the
 * name and the rating, passed in ascending id order. ProfileFragment keeps no root.
 */
public final class ProfileBinding2 {

    public final TextView manageInfoOption;
    public final TextView scheduleOption;
    public final TextView paymentMethodsOption;
    public final TextView hostInfoOption;
    public final TextView experienceSelectorOption;
    public final TextView verificationOption;
    public final TextView subscriptionOption;
    public final TextView termsOption;
    /**
     * Sits between termsOption and reviewsOption only because the fields follow id order, not
     * because of its role.
     */
    public final ImageView profileImage;
    public final TextView reviewsOption;
    /**
     * A RatingBar holds a float, so fractional values can be shown in steps of its stepSize.
     */
    public final RatingBar ratingBar;
    public final TextView editProfileOption;
    public final TextView experiencesOption;
    /**
     * A label rather than an option, though it has the same type as the options around it.
     */
    public final TextView nameText;
    public final TextView photoOption;

    /**
     * Thirteen of the fifteen arguments are TextViews, so a swap between any two of them compiles
     * silently. Only a TextView passed at the ninth or eleventh position, where the image and the
     * rating bar go, is caught by the compiler.
     */
    public ProfileBinding2(TextView manageInfoOption, TextView scheduleOption, TextView paymentMethodsOption,
            TextView hostInfoOption, TextView experienceSelectorOption, TextView verificationOption,
            TextView subscriptionOption, TextView termsOption, ImageView profileImage, TextView reviewsOption,
            RatingBar ratingBar, TextView editProfileOption, TextView experiencesOption, TextView nameText,
            TextView photoOption) {
        this.manageInfoOption = manageInfoOption;
        this.scheduleOption = scheduleOption;
        this.paymentMethodsOption = paymentMethodsOption;
        this.hostInfoOption = hostInfoOption;
        this.experienceSelectorOption = experienceSelectorOption;
        this.verificationOption = verificationOption;
        this.subscriptionOption = subscriptionOption;
        this.termsOption = termsOption;
        this.profileImage = profileImage;
        this.reviewsOption = reviewsOption;
        this.ratingBar = ratingBar;
        this.editProfileOption = editProfileOption;
        this.experiencesOption = experiencesOption;
        this.nameText = nameText;
        this.photoOption = photoOption;
    }
}
