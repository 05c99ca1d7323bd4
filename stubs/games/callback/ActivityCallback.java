// Stand-in for the Play Games SDK's listener that keeps the foreground activity its popups show on.
package games.callback;

import android.app.Activity;

public class ActivityCallback {
    public Activity activity;

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }
}
