/*
 * Recolours a button as focus moves: on gaining focus its background takes focusedColor with black
 * text, and on losing it the background takes unfocusedColor with white text.
 */
package game.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import eu.soltevo.jogodogalo.pro.R;

public final class FocusColorListener implements View.OnFocusChangeListener {
    /**
     * Both colour fields hold colour resource ids, not ARGB values; every focus change resolves
     * them through context.getColor, so they must name existing colour resources.
     */
    public final int focusedColor;
    public final int unfocusedColor;
    public final Context context;
    public final Button button;

    public FocusColorListener(final int focusedColor, final int unfocusedColor, final Context context, final Button button) {
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
        this.context = context;
        this.button = button;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            this.button.setBackgroundColor(this.context.getColor(this.focusedColor));
            this.button.setTextColor(this.context.getColor(R.color.black));
        } else {
            this.button.setBackgroundColor(this.context.getColor(this.unfocusedColor));
            this.button.setTextColor(this.context.getColor(R.color.white));
        }
    }
}
