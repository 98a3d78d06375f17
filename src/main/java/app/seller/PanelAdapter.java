/*
 * RecyclerView adapter that serves five kinds of list, chosen by type: 0 shows picked image Uris,
 * 1 photo URL strings, 2 sale history items, 3 chat messages, and any other value tour items. The
 * list is given at construction, and each count is simply its size. For chat, getItemViewType
 * picks 1 or 2, onCreateViewHolder uses that value to pick one of two message layouts, and
 * onBindViewHolder then fills in the text and time.
 */
package app.seller;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.firebase.auth.FirebaseUser;
import authimpl.AuthUserImpl;
import kotlin.jvm.internal.Intrinsics;
import app.model.HistoryItem;
import app.model.TourItem;
import app.model.ChatMessage;

public final class PanelAdapter extends RecyclerView.Adapter {
    public final int type;
    /**
     * items must hold the element type of its branch (Uri, String, HistoryItem, ChatMessage or
     * TourItem). Any other element throws ClassCastException at bind time.
     */
    public final List items;
    /** Chat list only: the signed-in user's uid and the format of the message times. */
    public String currentUserId;
    public SimpleDateFormat timeFormat;

    /**
     * This constructor only stores the list and never sets timeFormat or currentUserId. A chat
     * adapter (type 3) therefore needs the ArrayList constructor.
     */
    public PanelAdapter(int type, List items) {
        super();
        this.type = type;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            default:
                // The default branch casts items to ArrayList, so a tour list must be an
                // ArrayList.
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0: {
                // Types 0 and 1 inflate the same item layout and differ only in the holder class.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492941, parent, false);
                Intrinsics.checkNotNull(view);
                return new ImageViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492941, parent, false);
                Intrinsics.checkNotNull(view);
                return new PhotoViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492942, parent, false);
                Intrinsics.checkNotNull(view);
                return new SaleViewHolder(view);
            }
            case 3: {
                // Both text views must exist in the inflated message layout
                int missingId = 2131296987;
                // View type 1 inflates layout 2131492945, and any other view type inflates
                // 2131492946.
                if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131492945, parent, false);
                    // missingId stays 2131296987 if only the second view is absent and becomes
                    // 2131296979 if the first is, so the exception names the first missing id.
                    if ((TextView) com.bumptech.glide.e_2.i(view, 2131296979) != null) {
                        if ((TextView) com.bumptech.glide.e_2.i(view, 2131296987) != null) {
                            LinearLayout layout = (LinearLayout) view;
                            return new MessageViewHolder(layout);
                        }
                    } else {
                        missingId = 2131296979;
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492946, parent, false);
                if ((TextView) com.bumptech.glide.e_2.i(view, 2131296979) != null) {
                    if ((TextView) com.bumptech.glide.e_2.i(view, 2131296987) != null) {
                        LinearLayout layout = (LinearLayout) view;
                        return new MessageViewHolder(layout);
                    }
                } else {
                    missingId = 2131296979;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492943, parent, false);
                Intrinsics.checkNotNull(view);
                return new TextViewHolder(view);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                Intrinsics.checkNotNullParameter(imageHolder, "holder");
                ImageView imageView = imageHolder.imagen;
                // Glide loads the Uri center-cropped into the holder's image view, and the load
                // completes after bind returns.
                RequestBuilder imageRequest = (RequestBuilder) Glide.with(imageView.getContext()).load((Uri) this.items.get(position)).centerCrop();
                imageRequest.into(imageView);
                return;
            }
            case 1: {
                PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
                Intrinsics.checkNotNullParameter(photoHolder, "holder");
                ImageView imageView2 = photoHolder.photo;
                RequestManager requestManager = Glide.with(imageView2.getContext());
                String str = (String) this.items.get(position);
                RequestBuilder request = (RequestBuilder) requestManager.asDrawable().load(str).centerCrop();
                request.into(imageView2);
                return;
            }
            case 2: {
                SaleViewHolder saleHolder = (SaleViewHolder) holder;
                Intrinsics.checkNotNullParameter(saleHolder, "holder");
                HistoryItem historyItem = (HistoryItem) this.items.get(position);
                saleHolder.titleView.setText("Tour: " + historyItem.tour);
                saleHolder.descriptionView.setText(historyItem.detail);
                // Sale amounts get a "$" prefix, so an amount of 150 shows "$150". String + turns
                // a null tour into "Tour: null".
                saleHolder.priceView.setText("$" + historyItem.amount);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(holder, "holder");
                if (true) {
                    MessageViewHolder messageHolder = (MessageViewHolder) holder;
                    ChatMessage message = (ChatMessage) this.items.get(position);
                    messageHolder.messageText.setText(message.texto);
                    // A message whose server time is not known yet shows no time.
                    messageHolder.timeText.setText(message.timestamp != null ? this.timeFormat.format(message.timestamp.toDate()) : "");
                    return;
                }
                this.items.get(position).getClass();
                throw new ClassCastException();
            }
            default: {
                TextViewHolder textHolder = (TextViewHolder) holder;
                Intrinsics.checkNotNullParameter(textHolder, "holder");
                TourItem tourItem = (TourItem) ((ArrayList) this.items).get(position);
                // concat throws NullPointerException if tour is null, unlike the + used for sales.
                // The price has no "$", so 150 shows "150".
                textHolder.titleView.setText("Tour: ".concat(tourItem.tour));
                textHolder.descriptionView.setText(tourItem.detail);
                textHolder.priceView.setText(String.valueOf(tourItem.amount));
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.type) {
            case 3:
                if (true) {
                    // The signed-in seller's own messages use the first message layout.
                    return ((ChatMessage) this.items.get(position)).autorId.equals(this.currentUserId) ? 1 : 2;
                }
                this.items.get(position).getClass();
                throw new ClassCastException();
            default:
                // Lists other than chat use the single default view type.
                return super.getItemViewType(position);
        }
    }

    public PanelAdapter(int type, ArrayList items) {
        super();
        this.type = type;
        // The switch only picks the null-check label and, for chat, the extra setup. Every type
        // stores items.
        switch (type) {
            case 2:
                Intrinsics.checkNotNullParameter(items, "listaPagos");
                this.items = items;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(items, "listaMensajes");
                this.items = items;
                // Times use a 12-hour format in the device locale, so 14:05 shows as "2:05 PM"
                // under an English locale.
                this.timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                // currentUserId is read once here, so the adapter does not notice a later change
                // of signed-in user.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null) {
                    String uid = ((AuthUserImpl) currentUser).info.uid;
                    this.currentUserId = uid;
                }
                new SimpleDateFormat("h:mm a", Locale.getDefault());
                return;
            default:
                Intrinsics.checkNotNullParameter(items, "fotos");
                this.items = items;
                return;
        }
    }
}
