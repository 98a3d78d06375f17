package app.seller;

import android.content.DialogInterface;

// Listener de diálogo que solo descarta el diálogo, sea cual sea el tipo.
public final class DialogDismissListener implements DialogInterface.OnClickListener{
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Every kind, known or not, ends in dismiss(), and the pressed button index `which` is
        // never read.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }

    }
}
