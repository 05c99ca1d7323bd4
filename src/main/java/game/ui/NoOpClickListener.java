/*
 * Click listener whose onClick has an empty body, so clicks on the view produce no action.
 */
package game.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {}
}
