/*
 * Holds the title, description and price text views of a sale row for PanelAdapter type 2, each
 * found once by id when the holder is built.
 */
package app.seller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SaleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView priceView;

    public SaleViewHolder(View view) {
        super(view);
        // Each lookup is null-checked, so a layout missing one of the three views fails here
        // instead of at bind time.
        View findViewById = view.findViewById(2131296993);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131296976);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.descriptionView = (TextView) findViewById2;
        // The price id differs from TextViewHolder's, while the title and description ids are the
        // same in both.
        View findViewById3 = view.findViewById(2131296988);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.priceView = (TextView) findViewById3;
    }
}
