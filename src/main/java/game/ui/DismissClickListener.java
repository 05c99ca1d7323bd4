/*
 * Dialog button listener that dismisses the dialog whichever button was pressed, since which is
 * never read.
 */
package game.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
