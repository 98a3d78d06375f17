package app.seller;

import com.lorvilix.nativos.GestionarInfoActivity;

/**
 * Holds a GestionarInfoActivity; while this object lives, so does that activity.
 */
public final class InfoActivityHolder {
    public final GestionarInfoActivity activity;

    public InfoActivityHolder(GestionarInfoActivity infoActivity) {
        this.activity = infoActivity;
    }
}
