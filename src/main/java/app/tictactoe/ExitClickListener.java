/*
 * Button handler that leaves the game: mode 0 hands off to GameSettings.exitGame, and any other
 * mode ends the whole process with System.exit(0).
 */
package app.tictactoe;

import game.ui.GameSettings;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public ExitClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.context;
        switch (mode) {
            case 0:
                GameSettings.exitGame(context);
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Status 0 reports a normal exit; the throw below runs only if System.exit
                    // were to return.
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
        }
    }
}
