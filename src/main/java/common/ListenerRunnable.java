package common;

import android.app.Activity;

import ads.AdsHolder;

import game.ui.GameSettings;

import games.callback.ActivityCallback;
import games.callback.ActivityTracker;

/**
 * Kind 12 is the timed ad that DelayedRunnable posts (target is the activity, other the handler); kind
 * 13 attaches the tracker's current activity (target is the ActivityTracker) to the games client's
 * callback (other).
 */
public final class ListenerRunnable implements Runnable {
    public final Object target;
    public final Object other;
    public final int kind;
    public final boolean flag;

    public ListenerRunnable(Object target, Object other, int kind, boolean flag) {
        this.target = target;
        this.other = other;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing() && GameSettings.canShowAds(activity)) {
                    AdsHolder.showAd(activity);
                }
                return;
            }
            default: {
                Activity activity = ((ActivityTracker) this.target).currentActivity();
                if (activity != null) {
                    ((ActivityCallback) this.other).attachActivity(activity);
                }
                return;
            }
        }
    }
}
