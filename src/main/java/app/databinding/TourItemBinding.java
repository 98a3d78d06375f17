/*
 * Holds the views of one tour card: the delete and details buttons, the photo, a publish switch
 * and the texts for capacity, description, duration, start time, title, price and location. The
 * fields are not final and stay null until MultiViewAdapter assigns them, so a field read before
 * it is assigned is null.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a tour card (layout 2131492949). MultiViewAdapter creates it empty and fills the fields
 * one by one.
 */
public final class TourItemBinding {

    public CardView root;
    public MaterialButton deleteButton;
    public MaterialButton detailsButton;
    public ImageView imageView;
    /** Whether the tour is published (activo). */
    public Switch availabilitySwitch;
    public TextView capacityText;
    public TextView descriptionText;
    public TextView durationText;
    public TextView startTimeText;
    public TextView titleText;
    public TextView priceText;
    public TextView locationText;

    /** MultiViewAdapter passes 0; the argument carries nothing. */
    public TourItemBinding(int unused) {
    }
}
