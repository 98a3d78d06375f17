/*
 * Builds one accounting entry for a payment. From the charged total and the guide's amount it
 * works out the platform share, a collection fee and what remains. It then merges these with a
 * server timestamp into a new document keyed by today's date and the experience id. Outcomes go to
 * LogSuccessListener and LogFailureListener.
 */
package app.seller;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import com.google.firebase.firestore.FieldValue;

/**
 * Callback that records the guide's earning for one experience under today's date; invoke ignores
 * its argument and always returns Unit.INSTANCE.
 */
public final class EarningLogAction extends Lambda implements Function1 {
    /**
     * The guide's share as a whole number; it is widened to double before any arithmetic.
     */
    public final int amount;
    public final ReservationsFragment fragment;
    public final String experienceId;
    public final double total;

    public EarningLogAction(int amount, ReservationsFragment fragment, String experienceId, double total) {
        super(1);
        this.amount = amount;
        this.fragment = fragment;
        this.experienceId = experienceId;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.amount;
        Log.d("FinanzasDebug", "✅ Ganancia registrada correctamente: +" + i);
        double totalPonderado = i;
        // The date key uses the device's default locale and time zone, so the day an entry falls
        // under follows local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String format = simpleDateFormat.format(new Date());
        double totalPonderado2 = this.total;
        // Example: a total of 1000 and an amount of 800 give comisionSistema 200, a fee of
        // 1000*0.0349*1.16+4.64 = 45.124, and a net field of 200-45.124 = 154.876.
        double comisionPlataforma = totalPonderado2 - totalPonderado;
        // Collection fee: percentage of the charged total plus a fixed amount
        double comisionCobroMp = (totalPonderado2 * 0.0349d * 1.16d) + 4.64d;
        f3.g document = this.fragment.db.a("Contabilidad").j(format).a(experienceId).document();
        Map<String, Object> hashMap = MapsKt.mapOf(
                new Pair("MontoCobrado", Double.valueOf(totalPonderado2)),
                new Pair("montoCorrespondienteGuia", Double.valueOf(totalPonderado)),
                new Pair("comisionSistema", Double.valueOf(comisionPlataforma)),
                new Pair("comisionCobroMP", Double.valueOf(comisionCobroMp)),
                new Pair("netoNativs", Double.valueOf(comisionPlataforma - comisionCobroMp)),
                new Pair("timestamp", FieldValue.serverTimestamp()));
        com.google.firebase.firestore.SetOptions merge = f3.B_2.b;
        document.d((Map<String, Object>) hashMap, merge).addOnSuccessListener(new LogSuccessListener(1)).addOnFailureListener(new LogFailureListener(16));
        return unit;
    }
}
