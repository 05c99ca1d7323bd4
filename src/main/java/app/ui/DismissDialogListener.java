package app.ui;

import android.app.AlertDialog;
import android.view.View;

import eu.soltevo.jogodogalo.pro.MainActivity;

/**
 * Every type, including unknown values, only dismisses the dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int i = MainActivity.DEFAULT_VALUE;

                this.dialog.dismiss();
                return;
            }
            case 1: {
                int i2 = MainActivity.DEFAULT_VALUE;

                this.dialog.dismiss();
                return;
            }
            case 2: {
                int i3 = MainActivity.DEFAULT_VALUE;

                this.dialog.dismiss();
                return;
            }
            case 3: {

                this.dialog.dismiss();
                return;
            }
            default: {

                this.dialog.dismiss();
                return;
            }
        }
    }
}
