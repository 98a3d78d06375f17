/*
 * Holds the title, description and price views of a tour row for PanelAdapter's default type.
 */
package app.seller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView priceView;

    public TextViewHolder(View itemView) {
        super(itemView);
        // These lookups are not null-checked, so a missing view leaves the field null and fails
        // only when PanelAdapter binds text into it.
        this.titleView = (TextView) itemView.findViewById(2131296993);
        this.descriptionView = (TextView) itemView.findViewById(2131296976);
        this.priceView = (TextView) itemView.findViewById(2131296965);
    }
}
