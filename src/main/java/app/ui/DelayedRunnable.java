/*
 * Schedules main-thread work for a MainActivity, chosen by type.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import common.ListenerRunnable;

import eu.soltevo.jogodogalo.pro.MainActivity;

public final class DelayedRunnable implements Runnable {
    public final int type;
    public final MainActivity activity;

    public DelayedRunnable(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Type 0 posts a ListenerRunnable carrying the activity and a new main-thread Handler. Any
        // other type waits 200000 ms (200 seconds) and then runs a type 0 instance.
        switch (this.type) {
            case 0: {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ListenerRunnable(activity, handler, 12, false));
                return;
            }
            default: {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(activity, 0), 200000L);
                return;
            }
        }
    }
}
