// Stand-in for the Play Games SDK's activity tracker: one per process, it follows the resumed
// activity of the application and hands it to the registered listeners.
package games.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One tracker per process, set by compare-and-set and registered once; each resumed activity
 * becomes the current one, held weakly and handed to every listener, and pausing it clears it.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final AtomicReference<ActivityTracker> instanceRef = new AtomicReference<>();
    public final Object lock = new Object();
    public final List<ActivityCallback> listeners = new ArrayList<>();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityTracker getInstance(Application application) {
        if (instanceRef.compareAndSet(null, new ActivityTracker())) {
            application.registerActivityLifecycleCallbacks(instanceRef.get());
        }
        return instanceRef.get();
    }

    public Activity currentActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        synchronized (lock) {
            for (ActivityCallback listener : listeners) {
                listener.attachActivity(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
