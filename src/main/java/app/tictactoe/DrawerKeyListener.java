/*
 * Opens the activity's navigation drawer from the start edge when a D-pad left or up key goes
 * down, and consumes that key.
 */
package app.tictactoe;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import eu.soltevo.jogodogalo.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerKeyListener implements View.OnKeyListener {
    public final AppCompatActivity activity;

    public DrawerKeyListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // a left or up key press opens the drawer
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) || (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // The drawer is looked up on every press, and an activity without drawer_layout makes
            // the null check throw.
            DrawerLayout drawerLayout = (DrawerLayout) this.activity.findViewById(R.id.drawer_layout);
            Intrinsics.checkNotNull(drawerLayout);
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            // true consumes the key even when the drawer was already open. Other keys and key-up
            // events return false and pass on.
            return true;
        }
        return false;
    }
}
