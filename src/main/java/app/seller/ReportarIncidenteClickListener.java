/*
 * Handles taps on the incident report screen; the action code chooses between sending the report,
 * attaching an image and going back. Sending checks the two text fields, builds a dated message
 * with the guide's name, phone and id held by the activity, and hands it to a mail app. It
 * attaches the image chosen earlier if there is one. Attaching asks for the image-read permission
 * the platform version needs, and opens the system picker only when that permission is already
 * held.
 */
package app.seller;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import report.ReportarIncidenteBinding;

import com.lorvilix.nativos.ReportarIncidenteActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReportarIncidenteClickListener implements View.OnClickListener {
    // 0 = send report, 1 = pick image, otherwise = go back
    public final int action;
    public final ReportarIncidenteActivity activity;

    public ReportarIncidenteClickListener(ReportarIncidenteActivity reportarIncidenteActivity, int action) {
        this.action = action;
        this.activity = reportarIncidenteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        String mimeType = "image/*";
        ReportarIncidenteActivity reportarIncidenteActivity = this.activity;
        switch (action) {
            case 0: {
                int initial = ReportarIncidenteActivity.initialValue;
                ReportarIncidenteBinding activityReportarIncidenteBinding = reportarIncidenteActivity.binding;
                if (activityReportarIncidenteBinding == null) {
                    x4.h_2.g("binding");
                    throw null;
                }
                String tipo = B.UiUtilsKt.textOf((EditText) activityReportarIncidenteBinding.etTitle);
                ReportarIncidenteBinding activityReportarIncidenteBinding2 = reportarIncidenteActivity.binding;
                if (activityReportarIncidenteBinding2 == null) {
                    x4.h_2.g("binding");
                    throw null;
                }
                String descripcion = B.UiUtilsKt.textOf((EditText) activityReportarIncidenteBinding2.etDescription);
                // Fields are checked in order and only the first empty one gets an error. An empty
                // title hides a missing description until the next tap.
                if (tipo.length() == 0) {
                    ReportarIncidenteBinding activityReportarIncidenteBinding3 = reportarIncidenteActivity.binding;
                    if (activityReportarIncidenteBinding3 == null) {
                        x4.h_2.g("binding");
                        throw null;
                    }
                    ((EditText) activityReportarIncidenteBinding3.etTitle).setError("Ingresa el tipo de incidente");
                } else if (descripcion.length() == 0) {
                    ReportarIncidenteBinding activityReportarIncidenteBinding4 = reportarIncidenteActivity.binding;
                    if (activityReportarIncidenteBinding4 == null) {
                        x4.h_2.g("binding");
                        throw null;
                    }
                    ((EditText) activityReportarIncidenteBinding4.etDescription).setError("Describe el incidente");
                } else {
                    // The timestamp uses Locale.US so its format does not depend on the device
                    // language.
                    String mensaje = kotlin.text.StringsKt.trimIndent("\n            🚨 **Reporte de Incidente**\n            \n            📅 Fecha: " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()) + "\n            📝 Tipo de Incidente: " + tipo + "\n            📝 Descripción: " + descripcion + "\n            \n            🧑‍💼 Guía responsable: " + reportarIncidenteActivity.sellerName + "\n            📞 Teléfono: " + reportarIncidenteActivity.sellerPhone + "\n            🆔 UID del Guía: " + reportarIncidenteActivity.sellerId + "\n            \n            🔎 Por favor, revisar este incidente lo antes posible.\n        ");
                    Intent intent = new Intent("android.intent.action.SEND");
                    if (reportarIncidenteActivity.imageUri == null) {
                        mimeType = "message/rfc822";
                    }
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"soporte@agencia.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "🚨 Reporte de Incidente - Guía");
                    intent.putExtra("android.intent.extra.TEXT", mensaje);
                    Uri uri = reportarIncidenteActivity.imageUri;
                    // EXTRA_STREAM adds the picked image as an attachment only when one exists.
                    if (uri != null) {
                        intent.putExtra("android.intent.extra.STREAM", uri);
                    }
                    // Limited to one mail app package, so startActivity needs an installed app
                    // with that package to resolve the intent.
                    intent.setPackage("com.google.android.gm");
                    reportarIncidenteActivity.startActivity(intent);
                }
                break;
            }
            case 1: {
                int initial = ReportarIncidenteActivity.initialValue;
                // From API 33, reading gallery images needs READ_MEDIA_IMAGES; older versions use
                // READ_EXTERNAL_STORAGE.
                String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                // Any result other than 0, which is PERMISSION_GRANTED, requests the permission
                // under STORAGE_PERMISSION_CODE. That tap then ends without opening the picker.
                if (androidx.core.content.ContextCompat.checkSelfPermission(reportarIncidenteActivity, permission) != 0) {
                    androidx.core.app.ActivityCompat.requestPermissions(reportarIncidenteActivity, new String[]{permission}, reportarIncidenteActivity.STORAGE_PERMISSION_CODE);
                } else {
                    Intent pickIntent = new Intent("android.intent.action.PICK");
                    pickIntent.setType("image/*");
                    // The chosen image comes back through the activity's result callback under
                    // PICK_IMAGE_REQUEST.
                    reportarIncidenteActivity.startActivityForResult(pickIntent, reportarIncidenteActivity.PICK_IMAGE_REQUEST);
                }
                break;
            }
            default: {
                int initial = ReportarIncidenteActivity.initialValue;
                // Going through the back dispatcher lets any registered back callbacks run before
                // the default back handling.
                reportarIncidenteActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
