/*
 * Keeps a message row's text and time views, which are found once in the constructor so binding a
 * row does not search the layout again.
 */
package app.seller;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One chat message row. Both message layouts have a LinearLayout root holding the message text
 * and its time; PanelAdapter has already checked that both views exist.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView timeText;

    public MessageViewHolder(LinearLayout root) {
        super(root);
        // findViewById returns null for an id that is not in the row, and the cast then stores
        // that null.
        this.messageText = (TextView) root.findViewById(2131296979);
        this.timeText = (TextView) root.findViewById(2131296987);
    }
}
