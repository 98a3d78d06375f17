/*
 * Holds the three text views of one conversation row: title, subtitle and time. It looks each one
 * up once when the row is created, so `MultiViewAdapter` can fill them on every bind without
 * searching the view tree again.
 */
package app.seller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;

    public ConversationViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296991);
        x4.h_2.d(viewFindViewById, "findViewById(...)");
        this.titleView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131297006);
        x4.h_2.d(viewFindViewById2, "findViewById(...)");
        this.subtitleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131296982);
        x4.h_2.d(viewFindViewById3, "findViewById(...)");
        this.timeView = (TextView) viewFindViewById3;
    }
}
