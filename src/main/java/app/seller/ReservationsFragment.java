/*
 * Shows reservations for one experience and date and wires start, finish and back buttons.
 * onViewCreated finds the views, puts a MultiViewAdapter over the reservations list and reads the
 * experience id, date and total from the arguments. It then starts two Firestore reads built from
 * "reserva", the user id, "Experiencia", the experience id, "fechas" and the date, and hands their
 * results to TourControlAction and ReservaLoader.
 */
package app.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import com.google.firebase.auth.FirebaseUser;

public final class ReservationsFragment extends Fragment {
    public RecyclerView reservationsList;
    public MaterialButton startButton;
    public MaterialButton finishButton;
    /**
     * Public because EarningLogAction reads it to write accounting entries.
     */
    public final FirebaseFirestore db = FirebaseFirestore.b();

    public final String userId;
    /**
     * Passed by reference to MultiViewAdapter, so the adapter works on this same list object.
     */
    public final ArrayList reservations;
    /**
     * Empty until onViewCreated copies the values from the arguments; they stay empty if the
     * arguments lack them.
     */
    public String experienceId = "";
    public String date = "";
    public double totalAmount;

    public TextView titleView;
    public ImageView backButton;

    public MultiViewAdapter adapter;

    public ReservationsFragment() {
        super(2131492936);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        String auth = (currentUser != null) ? ((S2.d_2) currentUser).b.a : null;
        // Read once at construction. With nobody signed in it becomes "" and is not refreshed
        // later, so paths built from it use the empty string.
        this.userId = auth == null ? "" : auth;
        this.reservations = new ArrayList();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        x4.h_2.e(view, "view");
        View findViewById = view.findViewById(2131296992);
        x4.h_2.d(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131296829);
        x4.h_2.d(findViewById2, "findViewById(...)");
        this.reservationsList = (RecyclerView) findViewById2;
        View findViewById3 = view.findViewById(2131296684);
        x4.h_2.d(findViewById3, "findViewById(...)");
        this.startButton = (MaterialButton) findViewById3;
        View findViewById4 = view.findViewById(2131296685);
        x4.h_2.d(findViewById4, "findViewById(...)");
        this.finishButton = (MaterialButton) findViewById4;
        View findViewById5 = view.findViewById(2131296363);
        x4.h_2.d(findViewById5, "findViewById(...)");
        this.backButton = (ImageView) findViewById5;
        RecyclerView recyclerView = this.reservationsList;
        if (recyclerView == null) {
            x4.h_2.g("rvReservas");
            throw null;
        }
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Case 1 of TourControlAction is the adapter's click handler; case 3 handles the first
        // read's result.
        TourControlAction onClickListener = new TourControlAction(this, 1);
        MultiViewAdapter reservationAdapter = new MultiViewAdapter(this.reservations, onClickListener);
        this.adapter = reservationAdapter;
        RecyclerView recyclerView2 = this.reservationsList;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(reservationAdapter);
            Bundle arguments = getArguments();
            // uidExperiencia and fecha are both required: if either is absent, the method returns
            // before any read and before the buttons get listeners.
            String string = arguments != null ? arguments.getString("uidExperiencia") : null;
            if (string != null) {
                this.experienceId = string;
                Bundle arguments2 = getArguments();
                String string2 = arguments2 != null ? arguments2.getString("fecha") : null;
                if (string2 != null) {
                    this.date = string2;
                    Bundle arguments3 = getArguments();
                    // getDouble also returns 0.0 for an absent key, so totalAmount is 0.0 both
                    // with no arguments and without totalMonto.
                    this.totalAmount = arguments3 != null ? arguments3.getDouble("totalMonto") : 0.0d;
                    // Two reads are built from the same path segments, each with its own success
                    // handler; only this first one registers a failure listener.
                    this.db.a("reserva").j(this.userId).a("Experiencia").j(this.experienceId).a("fechas").j(this.date).c().addOnSuccessListener(new SuccessDispatcher2(new TourControlAction(this, 3), 12)).addOnFailureListener(new LogFailureListener(11));
                    // Copied into locals so that ReservaLoader receives the experience id and date
                    // as they were when the read was issued.
                    String str = this.experienceId;
                    String str2 = this.date;
                    this.db.a("reserva").j(this.userId).a("Experiencia").j(str).a("fechas").j(str2).c().addOnSuccessListener(new SuccessDispatcher2(new ReservaLoader(this, str, 0), 11));
                    MaterialButton materialButton = this.startButton;
                    if (materialButton != null) {
                        // ActionClickListener cases 0, 1 and 2 go to the start, finish and back
                        // buttons, in that order.
                        materialButton.setOnClickListener(new ActionClickListener(this, 0));
                        MaterialButton materialButton2 = this.finishButton;
                        if (materialButton2 != null) {
                            materialButton2.setOnClickListener(new ActionClickListener(this, 1));
                            ImageView imageView = this.backButton;
                            if (imageView != null) {
                                imageView.setOnClickListener(new ActionClickListener(this, 2));
                                return;
                            } else {
                                x4.h_2.g("back");
                                throw null;
                            }
                        }
                        x4.h_2.g("mbTerminar");
                        throw null;
                    }
                    x4.h_2.g("mbIniciar");
                    throw null;
                }
                return;
            }
            return;
        }
        x4.h_2.g("rvReservas");
        throw null;
    }
}
