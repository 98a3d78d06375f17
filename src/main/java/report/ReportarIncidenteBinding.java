/*
 * Holds the incident-report screen's root, two inputs and two buttons in final fields that the
 * constructor sets once.
 */
package report;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of ReportarIncidenteActivity's layout (2131492898).
 */
public final class ReportarIncidenteBinding {

    public final ConstraintLayout main;
    /** The incident description (2131296520). */
    public final EditText etDescription;
    /** The incident type (2131296541). */
    public final EditText etTitle;
    /** 2131296680; ReportarIncidenteActivity wires it to ReportarIncidenteClickListener kind 1. */
    public final MaterialButton btnSend;
    /** 2131296682; ReportarIncidenteActivity wires it to ReportarIncidenteClickListener kind 0. */
    public final MaterialButton btnUploadPhoto;

    /** ReportarIncidenteActivity passes 1 as the last argument; it carries nothing. */
    public ReportarIncidenteBinding(ConstraintLayout main, EditText etDescription, EditText etTitle, MaterialButton btnSend,
            MaterialButton btnUploadPhoto, int unused) {
        // The two buttons share one type, so swapping btnSend and btnUploadPhoto compiles but
        // wires each to the other's listener kind.
        this.main = main;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
        this.btnSend = btnSend;
        this.btnUploadPhoto = btnUploadPhoto;
    }
}
