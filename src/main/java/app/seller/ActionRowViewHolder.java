/*
 * Holds the four text views and the action button of one RecyclerView row. It finds them once when
 * the holder is created, so binding code can reuse them without searching the row again.
 */
package app.seller;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.nativos.R;

public final class ActionRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final MaterialButton actionButton;

    /**
     * Each lookup is cast straight to its widget type. A view of another class under one of these
     * ids fails the cast here, and an id absent from the layout leaves its field null.
     */
    public ActionRowViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296991);
        this.firstText = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296997);
        this.secondText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131296974);
        this.thirdText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131296963);
        this.fourthText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.btn_accion);
        this.actionButton = (MaterialButton) viewFindViewById5;
    }
}
