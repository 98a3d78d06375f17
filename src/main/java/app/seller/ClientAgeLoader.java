/*
 * Receives a client's user document, builds one ClientReservation row from it and adds that row to
 * the reservations screen. It reads nombre, biografia and fechaNacimiento and uses fallbacks when
 * they are missing. It turns a dd/MM/yyyy birth date into an age, using 0 when the date is absent
 * or cannot be parsed. The quantity, client uid and guide name come from ReservaLoader, which
 * clears the list before it starts one read per client. Each invocation therefore appends exactly
 * one row, and the adapter must be initialized or the call throws.
 */
package app.seller;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.ClientReservation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.text.StringsKt;
import B.UiUtilsKt;

public final class ClientAgeLoader extends Lambda implements Function1 {
    public final ReservationsFragment owner;
    public final int quantity;
    public final String clientUid;
    public final String guideName;

    public ClientAgeLoader(ReservationsFragment owner, int quantity, String clientUid, String guideName) {
        super(1);
        this.owner = owner;
        this.quantity = quantity;
        this.clientUid = clientUid;
        this.guideName = guideName;
    }

    @Override
    public final Object invoke(Object obj) {
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        String nombre = snapshot.getString("nombre");
        if (nombre == null) nombre = "Sin nombre";

        String biografia = snapshot.getString("biografia");
        if (biografia == null) biografia = "Sin biograf\u00eda";

        String fechaNac = snapshot.getString("fechaNacimiento");
        // An empty string skips the age block entirely, so the age stays 0.
        if (fechaNac == null) fechaNac = "";

        int edad = 0;
        if (!StringsKt.isBlank(fechaNac)) {
            try {
                // Built with the device's default locale; text that does not match the pattern
                // makes parse throw, which the catch below turns into age 0.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date birthDate = sdf.parse(fechaNac);
                if (birthDate != null) {
                    Calendar actual = Calendar.getInstance();
                    Calendar nacimiento = Calendar.getInstance();
                    nacimiento.setTime(birthDate);
                    // Subtracts one if this year's birthday has not yet come, by month and day.
                    // 18/07/2000 checked on 30/05/2030 gives 29.
                    edad = actual.get(Calendar.YEAR) - nacimiento.get(Calendar.YEAR);
                    // The month and day are folded into one comparable number; Calendar.MONTH is
                    // zero-based on both sides, so the offset cancels. For example, 30 May gives
                    // 4*100+30=430 and 18 July gives 6*100+18=618, and since 430<618 one year is
                    // taken off.
                    if (actual.get(Calendar.MONTH) * 100 + actual.get(Calendar.DAY_OF_MONTH)
                            < nacimiento.get(Calendar.MONTH) * 100 + nacimiento.get(Calendar.DAY_OF_MONTH)) {
                        edad--;
                    }
                }
            } catch (Exception e) {
                UiUtilsKt.logError(e, new StringBuilder("\u274c Error al calcular edad: "), "Edad");
                // Resets the age in case the exception came after the year difference had already
                // been assigned.
                edad = 0;
            }
        }

        ClientReservation reserva = new ClientReservation(nombre, quantity, edad, biografia, clientUid, guideName);

        ReservationsFragment owner2 = owner;

        // Rows are appended in the order the user reads complete, which need not match the order
        // of the entries in reservas.
        owner2.reservations.add(reserva);
        RecyclerView.Adapter adapter = owner2.adapter;
        // An adapter that was never set throws UninitializedPropertyAccessException naming
        // "adapter".
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The whole list is redrawn once for each client document that arrives.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
