/*
 * Backs five different RecyclerView lists with one adapter class. The constructor chosen fixes
 * `viewType`: 0 conversations, 1 reservation summaries, 2 client reservations, 3 payment cards, 4
 * tours. `onCreateViewHolder` and `onBindViewHolder` each branch on that value, so a type's
 * inflated holder and its bind code always match. The constructor also stores the caller's list
 * and a click target in `listener`. `ItemClickListener` later casts that target back to the type
 * matching the row kind, and `MultiActionClickListener` receives the holder's adapter. The list is
 * kept by reference, so the caller's additions and removals are what the adapter reads.
 */
package app.seller;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.items.ReservationItemBinding;
import app.tours.TourCallback;
import model.ConversationSummary;
import app.model.ClientReservation;
import app.model.ReservationSummary;
import app.model.Tour;
import app.databinding.TourItemBinding;
import app.seller.profile.ToursFragment;
import app.tours2.TourSwitchListener;
import app.tours2.TourViewHolder;
import com.google.firebase.Timestamp;

public final class MultiViewAdapter extends RecyclerView.Adapter {

    /**
     * Its runtime type depends on the constructor used. Click handlers cast it without checking,
     * so it must match `viewType`.
     */
    public final Object listener;

    // Selects which kind of list this adapter shows; set by the constructor
    public final int viewType;
    /**
     * The caller's own list, not a copy.
     */
    public final List items;

    public MultiViewAdapter(ArrayList arrayList, TourCallback tourCallback) {
        this.viewType = 1;
        x4.h_2.e(arrayList, "listaReservas");
        this.items = arrayList;
        this.listener = tourCallback;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count never depends on `viewType`.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
                x4.h_2.e(conversationViewHolder, "holder");
                ConversationSummary summary = (ConversationSummary) this.items.get(i);
                // Joins title and client with an em dash, for example "Tour A — Ana".
                conversationViewHolder.titleView.setText(summary.title + " — " + summary.client);
                conversationViewHolder.subtitleView.setText(summary.subtitle);
                TextView textView = conversationViewHolder.timeView;
                Timestamp time = summary.time;
                String string = null;
                if (time != null) {
                    Date date = time.toDate();
                    Locale locale = Locale.getDefault();
                    // A timestamp at 14:05 local time shows as "14:05"; the date part is dropped.
                    string = new SimpleDateFormat("HH:mm", locale).format(date);
                }
                // A conversation with no timestamp shows an empty time instead of the previous
                // row's text on a recycled view.
                if (string == null) {
                    string = "";
                }
                textView.setText(string);
                conversationViewHolder.itemView.setOnClickListener(new ItemClickListener(0, this, summary));
                break;
            case 1:
                TextRowViewHolder textRowViewHolder = (TextRowViewHolder) viewHolder;
                x4.h_2.e(textRowViewHolder, "holder");
                ReservationSummary summary2 = (ReservationSummary) this.items.get(i);
                textRowViewHolder.firstText.setText(summary2.title);
                textRowViewHolder.secondText.setText(summary2.subtitle);
                // A duration of "2" shows as "2 Hrs".
                textRowViewHolder.thirdText.setText(summary2.duration.concat(" Hrs"));
                textRowViewHolder.fourthText.setText(String.valueOf(summary2.capacity));
                Object[] objArr = new Object[1];
                objArr[0] = summary2.price;
                // Formats with the default locale, so a price of 12.5 shows "$12.50" in locales
                // that use a dot and "$12,50" in those that use a comma.
                String s_str = String.format("%.2f", Arrays.copyOf(objArr, 1));
                textRowViewHolder.fifthText.setText("$".concat(s_str));
                textRowViewHolder.itemView.setOnClickListener(new ItemClickListener(1, this, summary2));
                break;
            case 2:
                ActionRowViewHolder actionRowViewHolder = (ActionRowViewHolder) viewHolder;
                x4.h_2.e(actionRowViewHolder, "holder");
                ClientReservation summary3 = (ClientReservation) this.items.get(i);
                actionRowViewHolder.firstText.setText(summary3.name);
                actionRowViewHolder.secondText.setText(String.valueOf(summary3.reservations));
                actionRowViewHolder.thirdText.setText(String.valueOf(summary3.capacity));
                actionRowViewHolder.fourthText.setText(summary3.status);
                // Only the action button reacts to taps here; the rest of the row has no click
                // listener.
                actionRowViewHolder.actionButton.setOnClickListener(new ItemClickListener(2, this, summary3));
                break;
            case 3:
                ReservationViewHolder reservationViewHolder = (ReservationViewHolder) viewHolder;
                x4.h_2.e(reservationViewHolder, "holder");
                CardModel cardModel = (CardModel) this.items.get(i);
                x4.h_2.e(cardModel, "tarjeta");
                String clabe = cardModel.clabe;
                ReservationItemBinding binding = reservationViewHolder.binding;
                ((TextView) binding.aliasText).setText(cardModel.alias);
                TextView textView2 = (TextView) binding.maskedText;
                String tipo = cardModel.tipo;
                // PayPal entries show the stored value as is. Every other type shows a fixed mask
                // plus the last three characters. For "012345678901234567" that is
                // "XXX-XXX-XXX-XXX-XXX-567", and a value shorter than three characters is appended
                // whole.
                if (!tipo.equals("PayPal")) {
                    clabe = "XXX-XXX-XXX-XXX-XXX-".concat(kotlin.text.StringsKt.takeLast(clabe, 3));
                    if (clabe == null) {
                        clabe = "Formato inválido";
                    }
                }
                textView2.setText(clabe);
                ((ConstraintLayout) binding.layout).setOnClickListener(new MultiActionClickListener(reservationViewHolder, cardModel, reservationViewHolder.adapter, 1));
                // The row whose alias equals the choice saved under medioPagoSeleccionado in
                // PreferenciasApp gets the highlight background, and a recycled row loses it. Equal
                // aliases would highlight several rows.
                SharedPreferences prefs = ((ConstraintLayout) binding.layout).getContext().getSharedPreferences("PreferenciasApp", 0);
                // Read on every bind, so a changed choice appears as soon as rows are rebound.
                String selected = prefs.getString("medioPagoSeleccionado", null);
                if (selected != null && selected.equals(cardModel.alias)) {
                    ((ConstraintLayout) binding.layout).setBackgroundResource(2131231026);
                } else {
                    ((ConstraintLayout) binding.layout).setBackgroundResource(0);
                }
                break;
            default:
                TourViewHolder tourViewHolder = (TourViewHolder) viewHolder;
                x4.h_2.e(tourViewHolder, "holder");
                Tour tour = (Tour) this.items.get(i);
                x4.h_2.e(tour, "tour");
                TourItemBinding binding2 = tourViewHolder.binding;
                ((TextView) binding2.titleText).setText("🏷 Experiencia: ".concat(tour.title));
                ((TextView) binding2.locationText).setText("📍 Ubicación: ".concat(tour.location));
                ((TextView) binding2.startTimeText).setText("🕒 Hora de inicio: ".concat(tour.startTime));
                ((TextView) binding2.durationText).setText("⏳ Duración: " + tour.duration + " horas");
                ((TextView) binding2.priceText).setText("💰 Precio: $" + String.format("%.2f", tour.price) + " MXN");
                ((TextView) binding2.descriptionText).setText("📝 Descripción: ".concat(tour.description));
                ((TextView) binding2.capacityText).setText("👤 Cupo: " + tour.capacity);
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(((CardView) binding2.root).getContext());
                // Null when the tour has no image URLs, and that null is what gets loaded into the
                // image view.
                String imageUrl = (String) kotlin.collections.CollectionsKt.firstOrNull(tour.imageUrl);
                requestManager.load(imageUrl).centerCrop().into((ImageView) binding2.imageView);
                Switch availabilitySwitch = (Switch) binding2.availabilitySwitch;
                // The switch starts from the tour's published flag; changes go to
                // TourSwitchListener.
                // A recycled card still holds the previous tour's listener, which must not hear this setChecked.
                availabilitySwitch.setOnCheckedChangeListener(null);
                availabilitySwitch.setChecked(tour.published);
                availabilitySwitch.setOnCheckedChangeListener(new TourSwitchListener(tour, tourViewHolder));
                ((MaterialButton) binding2.deleteButton).setOnClickListener(new ItemClickListener(3, tourViewHolder, tour));
                ((MaterialButton) binding2.detailsButton).setOnClickListener(new MultiActionClickListener(tourViewHolder, tourViewHolder.adapter, tour, 2));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Holds the id of the view currently being looked up, so the exception names the first one
        // that is missing.
        int i2;
        switch (this.viewType) {
            case 0:
                x4.h_2.e(viewGroup, "parent");
                // Types 0–2 inflate and pass the row to the holder, which does its own view
                // lookups.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492940, viewGroup, false);
                x4.h_2.b(viewInflate);
                return new ConversationViewHolder(viewInflate);
            case 1:
                x4.h_2.e(viewGroup, "parent");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492947, viewGroup, false);
                x4.h_2.b(viewInflate2);
                return new TextRowViewHolder(viewInflate2);
            case 2:
                x4.h_2.e(viewGroup, "parent");
                View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492944, viewGroup, false);
                x4.h_2.b(viewInflate3);
                return new ActionRowViewHolder(viewInflate3);
            case 3:
                x4.h_2.e(viewGroup, "parent");
                View viewInflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492948, viewGroup, false);
                int i3 = 2131296962;
                TextView textView = (TextView) com.bumptech.glide.e_2.i(viewInflate4, 2131296962);
                if (textView != null) {
                    i2 = 2131296999;
                    TextView textView2 = (TextView) com.bumptech.glide.e_2.i(viewInflate4, 2131296999);
                    if (textView2 != null) {
                        ReservationItemBinding reservationItemBinding = new ReservationItemBinding((ConstraintLayout) viewInflate4, textView, textView2, 10);
                        return new ReservationViewHolder(this, reservationItemBinding);
                    }
                } else {
                    i2 = i3;
                }
                // Reached when either lookup returns null. For example, if the first text view is
                // found but the second is not, `i2` already holds the second id.
                String resourceName = viewInflate4.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                x4.h_2.e(viewGroup, "parent");
                View viewInflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492949, viewGroup, false);
                // Each id is stored in `i4` just before its lookup. If the switch lookup returns
                // null, the message names the switch's id and no binding or holder is built.
                int i4 = 2131296383;
                MaterialButton materialButton = (MaterialButton) com.bumptech.glide.e_2.i(viewInflate5, 2131296383);
                if (materialButton != null) {
                    i4 = 2131296390;
                    MaterialButton materialButton2 = (MaterialButton) com.bumptech.glide.e_2.i(viewInflate5, 2131296390);
                    if (materialButton2 != null) {
                        i4 = 2131296612;
                        ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(viewInflate5, 2131296612);
                        if (imageView != null) {
                            i4 = 2131296896;
                            Switch switchView = (Switch) com.bumptech.glide.e_2.i(viewInflate5, 2131296896);
                            if (switchView != null) {
                                i4 = 2131296969;
                                TextView textView4 = (TextView) com.bumptech.glide.e_2.i(viewInflate5, 2131296969);
                                if (textView4 != null) {
                                    i4 = 2131296971;
                                    TextView textView5 = (TextView) com.bumptech.glide.e_2.i(viewInflate5, 2131296971);
                                    if (textView5 != null) {
                                        i4 = 2131296973;
                                        TextView textView6 = (TextView) com.bumptech.glide.e_2.i(viewInflate5, 2131296973);
                                        if (textView6 != null) {
                                            i4 = 2131296980;
                                            TextView textView7 = (TextView) com.bumptech.glide.e_2.i(viewInflate5, 2131296980);
                                            if (textView7 != null) {
                                                i4 = 2131296993;
                                                TextView textView8 = (TextView) com.bumptech.glide.e_2.i(viewInflate5, 2131296993);
                                                if (textView8 != null) {
                                                    i4 = 2131296996;
                                                    TextView textView9 = (TextView) com.bumptech.glide.e_2.i(viewInflate5, 2131296996);
                                                    if (textView9 != null) {
                                                        i4 = 2131297004;
                                                        TextView textView11 = (TextView) com.bumptech.glide.e_2.i(viewInflate5, 2131297004);
                                                        if (textView11 != null) {
                                                            CardView cardView = (CardView) viewInflate5;
                                                            // The binding fields are filled by hand from the
                                                            // views found above, and `onBindViewHolder` reads
                                                            // them by these names.
                                                            TourItemBinding tourBinding = new TourItemBinding(0);
                                                            tourBinding.root = cardView;
                                                            tourBinding.deleteButton = materialButton;
                                                            tourBinding.detailsButton = materialButton2;
                                                            tourBinding.imageView = imageView;
                                                            tourBinding.availabilitySwitch = switchView;
                                                            tourBinding.capacityText = textView4;
                                                            tourBinding.descriptionText = textView5;
                                                            tourBinding.durationText = textView6;
                                                            tourBinding.startTimeText = textView7;
                                                            tourBinding.titleText = textView8;
                                                            tourBinding.priceText = textView9;
                                                            tourBinding.locationText = textView11;
                                                            return new TourViewHolder(this, tourBinding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = viewInflate5.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }

    /**
     * Type 2: client reservation rows whose action button calls this `TourControlAction`.
     */
    public MultiViewAdapter(ArrayList arrayList, TourControlAction tourControlAction) {
        this.viewType = 2;
        x4.h_2.e(arrayList, "listaReservas");
        this.items = arrayList;
        this.listener = tourControlAction;
    }

    /**
     * Type 3: card rows. The callback is stored in `listener`, while card taps are wired through
     * `MultiActionClickListener`.
     */
    public MultiViewAdapter(ArrayList arrayList, kotlin.jvm.functions.Function1 cardClickCallback) {
        this.viewType = 3;
        x4.h_2.e(arrayList, "tarjetas");
        this.items = arrayList;
        this.listener = cardClickCallback;
    }

    /**
     * Type 0: conversation rows, where tapping the whole row calls this lambda.
     */
    public MultiViewAdapter(ArrayList arrayList, ConversationsLambda conversationsLambda) {
        this.viewType = 0;
        x4.h_2.e(arrayList, "listaConversaciones");
        this.items = arrayList;
        this.listener = conversationsLambda;
    }

    /**
     * Type 4, bound in the default branches: tour cards with an availability switch, a delete
     * button and a details button.
     */
    public MultiViewAdapter(ArrayList arrayList, ToursFragment toursFragment) {
        this.viewType = 4;
        x4.h_2.e(arrayList, "listaTours");
        this.items = arrayList;
        this.listener = toursFragment;
    }
}
