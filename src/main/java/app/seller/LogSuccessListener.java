/*
 * Success callback whose kind picks the reaction: 0 and 1 write a fixed debug log under their own
 * tag and ignore the result, and any other kind casts the result to f and calls its b().
 */
package app.seller;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import Y3.f;

public final class LogSuccessListener implements OnSuccessListener {

    public final int kind;

    public LogSuccessListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                Void saved = (Void) obj;
                Log.d("MedioDePago", "✅ Medio de pago actualizado y guardado localmente");
                break;
            case 1:
                Void recorded = (Void) obj;
                Log.d("FinanzasDebug", "📅 Registro contable guardado correctamente");
                break;
            default:
                ((f) obj).b();
                break;
        }
    }
}
