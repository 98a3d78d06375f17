/*
 * Logs that a notification document was recorded, listing the client ids. Mode 0 logs under the
 * PushInicio tag and any other mode under PushFinalizacion; the value passed in is cast but not
 * otherwise used.
 */
package app.seller;

import android.util.Log;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PushLogAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                f3.g docRef = (f3.g)value;
                Log.d("PushInicio", "\u2705 Notificaci\u00f3n de inicio registrada para clientes: " + this.clientIds);
                return Unit.INSTANCE;
            }

            default: {
                f3.g docRef = (f3.g)value;
                Log.d("PushFinalizacion", "\u2705 Notificaci\u00f3n registrada para clientes: " + this.clientIds);
                return Unit.INSTANCE;
            }

        }
    }

    public final int mode;
    public final ArrayList clientIds;
    /**
     * FinalizacionDocAction builds this with mode 1, which takes the default branch.
     */
    public PushLogAction(int mode, ArrayList clientIds) {
        super(1);
        this.mode = mode;
        this.clientIds = clientIds;
    }
}
