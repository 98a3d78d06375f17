/*
 * Holds the five text views of one RecyclerView row, found once in the row view so later binding
 * can reuse them.
 */
package app.seller;

import android.view.View;
import android.widget.TextView;

public final class TextRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * Each lookup is cast to TextView. An id absent from the layout leaves its field null, and a
     * view of another class fails the cast here.
     */
    public TextRowViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296993);
        this.firstText = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296976);
        this.secondText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131296981);
        this.thirdText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131296997);
        this.fourthText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131296966);
        this.fifthText = (TextView) viewFindViewById5;
    }
}
