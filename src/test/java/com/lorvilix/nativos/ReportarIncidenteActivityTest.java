/*
 * Checks the incident report screen, opened from the profile tab of HomeActivity while a verified
 * seller is signed in. The screen reads vendedor/{uid} when it is created, so seed must run before
 * open(). send fills the type and description, taps the send view and returns the next started
 * intent. That intent is null when a field check stops the send. The resulting mail intent carries
 * the typed fields, the guide data and, optionally, a gallery photo picked after the permission
 * request.
 */
package com.lorvilix.nativos;

import static com.lorvilix.nativos.TestSupport.map;
import static com.lorvilix.nativos.TestSupport.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The incident report opened from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ReportarIncidenteActivityTest {
    /**
     * Views are looked up by these raw numeric ids, so the values must keep matching the ids in
     * the screen's layout.
     */
    private static final int TYPE = 2131296541, DESCRIPTION = 2131296520, ATTACH = 2131296680, SEND = 2131296682;
    private String uid;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        // The uid is kept so tests can seed or refuse vendedor/{uid} and find it in the report
        // text.
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
    }

    private static ReportarIncidenteActivity open() {
        // The option id is clicked on the profile tab; startFromProfile asserts that
        // ReportarIncidenteActivity is what gets started.
        return TestSupport.startFromProfile(2131296813, ReportarIncidenteActivity.class);
    }

    private static Intent send(Activity report, String type, String description) {
        ((EditText) report.findViewById(TYPE)).setText(type);
        ((EditText) report.findViewById(DESCRIPTION)).setText(description);
        report.findViewById(SEND).performClick();
        // After a failed field check nothing was started, so this returns null.
        return shadowOf(report).getNextStartedActivity();
    }

    /** The guide's name and phone from vendedor/{uid} go into the report. */
    @Test
    public void loadsTheGuideDataIntoTheReport() {
        seed("vendedor/" + uid, map("nombre", "Ana", "nTelefono", "5551234567"));
        String text = send(open(), "Robo", "Me robaron la cámara").getStringExtra(Intent.EXTRA_TEXT);
        // Report lines end in "\n", so including it checks the whole value and not only a prefix.
        assertTrue(text, text.contains("Guía responsable: Ana\n") && text.contains("Teléfono: 5551234567\n") && text.contains("UID del Guía: " + uid));
    }

    /** Without a seller document: the toast, and "No disponible" in the report; a refused read says so. */
    @Test
    public void withoutGuideDataTheReportSaysNotAvailable() {
        ReportarIncidenteActivity report = open();
        // With no seller document the toast appears while the screen is created, and the report
        // falls back to "No disponible".
        assertEquals("No se encontraron datos del guía.", ShadowToast.getTextOfLatestToast());
        String text = send(report, "Robo", "Me robaron la cámara").getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Guía responsable: No disponible\n") && text.contains("Teléfono: No disponible\n"));
        // Refusing the document path makes the next read fail, so the second open shows the
        // read-error toast.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().refuse("vendedor/" + uid);
        open();
        assertEquals("Error al obtener datos del guía.", ShadowToast.getTextOfLatestToast());
    }

    /** Type and description are checked, then the mail to support is sent. */
    @Test
    public void sendsTheReportByMail() {
        seed("vendedor/" + uid, map("nombre", "Ana", "nTelefono", "5551234567"));
        ReportarIncidenteActivity report = open();
        // An empty type or an empty description puts an error on that field and starts no intent.
        assertNull(send(report, "", "Me robaron la cámara"));
        assertEquals("Ingresa el tipo de incidente", ((EditText) report.findViewById(TYPE)).getError().toString());
        assertNull(send(report, "Robo", ""));
        assertEquals("Describe el incidente", ((EditText) report.findViewById(DESCRIPTION)).getError().toString());
        Intent mail = send(report, "Robo", "Me robaron la cámara");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The intent names a fixed package, so only that app is asked to handle it.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("soporte@agencia.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("🚨 Reporte de Incidente - Guía", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("🚨 **Reporte de Incidente**") && text.contains("Tipo de Incidente: Robo\n") && text.contains("Descripción: Me robaron la cámara\n"));
        // The date line has the form yyyy/MM/dd HH:mm:ss followed by a newline; (?s) lets .* span
        // the other lines.
        assertTrue(text, text.matches("(?s).*Fecha: \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\n.*"));
    }

    /** The gallery permission is asked, then the picked photo goes with the mail; a refusal is told. */
    @Test
    public void attachesAPhotoFromTheGallery() {
        ReportarIncidenteActivity report = open();
        report.findViewById(ATTACH).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(report).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        // A -1 result for the permission request leads to the refusal toast.
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals("Se requiere permiso para acceder a la galería", ShadowToast.getTextOfLatestToast());
        // Once the permission is granted, a second tap skips the request and starts the image
        // pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        report.findViewById(ATTACH).performClick();
        Intent pick = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent mail = send(report, "Robo", "Me robaron la cámara");
        assertEquals("image/*", mail.getType());
        assertEquals(photo, mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backLeavesTheReport() {
        ReportarIncidenteActivity report = open();
        report.findViewById(R.id.toolbarBackImage).performClick();
        assertTrue(report.isFinishing());
    }
}
