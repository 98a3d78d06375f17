/*
 * Turns the completion of an account action in AyudaActivity into user feedback, with kind picking
 * the message: 0 reports deleted user data, 1 reports a deleted account and opens LoginActivity,
 * and any other value reports an updated password. The argument is only cast to Void and otherwise
 * ignored, and each branch returns Unit.
 */
package app.seller;

import android.content.Intent;

import com.lorvilix.nativos.AyudaActivity;
import com.lorvilix.nativos.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AyudaResultHandler extends Lambda implements Function1 {

    public final int kind;
    public final AyudaActivity activity;

    public AyudaResultHandler(AyudaActivity ayudaActivity, int i) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.kind = i;
        this.activity = ayudaActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AyudaActivity ayudaActivity = this.activity;
        switch (i) {
            case 0:
                Void deleted = (Void) obj;
                int iDefaultFlag = AyudaActivity.DEFAULT_FLAG;
                ayudaActivity.showToast("Datos del usuario eliminados correctamente.");
                return Unit.INSTANCE;
            case 1:
                Void accountDeleted = (Void) obj;
                int iDefaultFlag2 = AyudaActivity.DEFAULT_FLAG;
                ayudaActivity.showToast("Cuenta eliminada correctamente.");
                // The login screen is started from the help activity with a fixed set of flags,
                // only after the toast call.
                Intent intent = new Intent(ayudaActivity, (Class<?>) LoginActivity.class);
                intent.setFlags(268468224);
                ayudaActivity.startActivity(intent);
                return Unit.INSTANCE;
            default:
                Void updated = (Void) obj;
                int iDefaultFlag3 = AyudaActivity.DEFAULT_FLAG;
                ayudaActivity.showToast("Contraseña actualizada correctamente.");
                return Unit.INSTANCE;
        }
    }
}
