/*
 * Builds the Games API client from options that may be null, wiring the connection and failure
 * callbacks into a GamesClient. When the options enable popups, the client's activity callback is
 * added to the ActivityTracker's listener list. It is then given the tracker's current activity,
 * directly on the main thread or by a runnable posted to it from any other thread.
 */
package app.signin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import common.GamesListener;
import common.ListenerRunnable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;

import games.callback.ActivityCallback;
import games.callback.ActivityTracker;
import games.callback.GamesClient;

public final class SignInClientFactory extends Api.AbstractClientBuilder<Api.Client, Object> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // Null options fall back to a fresh builder's defaults, so popupSettings below is always
        // read from a non-null object.
        SignInOptions signInOptions = (SignInOptions) options;
        if (signInOptions == null) {
            signInOptions = new SignInOptionsBuilder().build();
        }
        // Both callbacks must be GamesListener instances; any other type throws ClassCastException
        // here, before the client is built.
        GamesListener connectionListener = (GamesListener) connectionCallbacks;
        GamesListener failureListener = (GamesListener) connectionFailedListener;
        GamesClient gamesClient = new GamesClient(context, looper, clientSettings, signInOptions, connectionListener, failureListener);
        if (signInOptions.popupSettings.enabled) {
            // The tracker is looked up from the application context rather than from the context
            // that was passed in.
            ActivityTracker instance = ActivityTracker.getInstance((Application) context.getApplicationContext());
            ActivityCallback activityCallback = gamesClient.listener;
            // Throws NullPointerException if the client exposes no callback, before anything is
            // added to the tracker.
            Preconditions.checkNotNull(activityCallback);
            // The add is made while holding the tracker's lock, so it cannot interleave with other
            // code that takes the same lock around the listener list.
            synchronized (instance.lock) {
                instance.listeners.add(activityCallback);
            }
            // On the main thread the current foreground activity, if any, is attached at once;
            // from other threads the attach is handed to the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Activity activity = instance.currentActivity();
                if (activity != null) {
                    activityCallback.attachActivity(activity);
                }
            } else {
                TaskExecutors.MAIN_THREAD.execute(new ListenerRunnable(instance, activityCallback, 13, false));
            }
        }
        return gamesClient;
    }
}
