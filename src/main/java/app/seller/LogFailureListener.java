/*
 * Shared failure callback that only reports errors and never changes app state. Each call site
 * creates its own instance, and action picks the log tag and message prefix. Cases 0 to 5 and 8
 * call android.util.Log directly. Case 6 prints to standard output. Case 7, cases 9 to 22 and the
 * default case build a prefixed message with UiUtilsKt.startMessage and pass it to
 * UiUtilsKt.logError under a per-feature tag such as Places, MedioDePago, ReservasInfo,
 * PushInicio, Notificacion, FinanzasDebug, HistorialViajes or PushFinalizacion.
 */
package app.seller;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorvilix.nativos.ChatGuiaActivity;

import B.UiUtilsKt;

public final class LogFailureListener implements OnFailureListener {

    /**
     * Values 0 to 22 each have their own case. Any other value, negatives included, falls to the
     * default reservation-deletion message.
     */
    public final int action;

    public LogFailureListener(int action) {
        this.action = action;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.action) {
            case 0:
                x4.h_2.e(exc, "it");
                // Passing the exception as the third argument also logs its stack trace.
                Log.e("Firestore", "Error al obtener datos", exc);
                return;
            case 1:
                x4.h_2.e(exc, "it");
                Log.e("FirestoreUpdate", "Error al actualizar", exc);
                return;
            case 2:
                int clientFlag = ChatGuiaActivity.DEFAULT_FLAG;
                x4.h_2.e(exc, "it");
                Log.e("ChatGuia", "\u274c Error al cargar datos del cliente", exc);
                return;
            case 3:
                int rootFlag = ChatGuiaActivity.DEFAULT_FLAG;
                x4.h_2.e(exc, "it");
                Log.e("ChatGuia", "\u274c Fallo al crear documento ra\u00edz", exc);
                return;
            case 4:
                int chatRootFlag = ChatGuiaActivity.DEFAULT_FLAG;
                x4.h_2.e(exc, "it");
                Log.e("ChatGuia", "\u274c Fallo al crear documento ra\u00edz del chat", exc);
                return;
            case 5:
                x4.h_2.e(exc, "it");
                // Logged as a warning without the exception, so no stack trace is written.
                Log.w("ChatGuia", "\u26a0\ufe0f Imagen no encontrada en Storage");
                return;
            case 6:
                // The exception's message is added after the prefix and printed with System.out,
                // not through android.util.Log, so no tag applies.
                String message = UiUtilsKt.startMessage(exc, "it", "\u26a0\ufe0f Error al obtener nombre del vendedor: ")
                        .append(exc.getMessage()).toString();
                System.out.println((Object) message);
                return;
            case 7:
                // Tag Places; like the cases below, the exception, the built prefix and a tag go
                // to the shared logging helper.
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "it", "Error al obtener sugerencias: "), "Places");
                return;
            case 8:
                x4.h_2.e(exc, "it");
                Log.e("CredencialesFragment", "Error al obtener datos", exc);
                return;
            case 9:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "it", "\u274c Fall\u00f3 la consulta del medio de pago: "), "MedioDePago");
                return;
            case 10:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "it", "\u274c Error al actualizar medio de pago: "), "MedioDePago");
                return;
            case 11:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "it", "\u274c Error al verificar estado de tour: "), "ReservasInfo");
                return;
            case 12:
                // Same prefix as case 14 but tagged Notificacion, so failures from the two flows
                // can be told apart.
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 obtenci\u00f3n del documento del gu\u00eda: "),
                        "Notificacion");
                return;
            case 13:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "it", "\u274c Error al iniciar tour: "), "ReservasInfo");
                return;
            case 14:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 obtenci\u00f3n del documento del gu\u00eda: "),
                        "PushInicio");
                return;
            case 15:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "it", "\u274c Error al registrar ganancia: "), "FinanzasDebug");
                return;
            case 16:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "it", "\u274c Error al guardar contabilidad diaria: "), "FinanzasDebug");
                return;
            case 17:
                // Same prefix as case 19 but tagged PushInicio.
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 obtenci\u00f3n del documento de fecha: "),
                        "PushInicio");
                return;
            case 18:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 registro de push: "), "PushInicio");
                return;
            case 19:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 obtenci\u00f3n del documento de fecha: "),
                        "Notificacion");
                return;
            case 20:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 creaci\u00f3n del documento de finalizaci\u00f3n: "),
                        "Notificacion");
                return;
            case 21:
                // The second argument to startMessage is "e" here, where other cases pass "it" or
                // "error".
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "e", "\u274c Error al agregar historial: "), "HistorialViajes");
                return;
            case 22:
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 registro de push: "), "PushFinalizacion");
                return;
            default:
                // Catches every action value not listed above.
                UiUtilsKt.logError(exc, UiUtilsKt.startMessage(exc, "error", "\u274c Fall\u00f3 eliminaci\u00f3n de reserva: "), "Notificacion");
                return;
        }
    }
}
