// Stand-in for the Play Games v2 SDK's entry point: keeps the application once initialized, and
// launch() is the sign-in flow, which signs the player of the in-memory service (games.GamesClient) in.
package services;

import android.app.Activity;
import android.content.Context;

import games.GamesClient;

public final class AppHolder {
    private static Context application;

    public static void initialize(Context context) {
        application = context.getApplicationContext();
    }

    public static void checkInitialized() {
        if (application == null) throw new IllegalStateException("AppHolder.initialize was not called");
    }

    public static Context getApplication() {
        return application;
    }

    public static void launch(Activity activity) {
        initialize(activity);
        GamesClient.signIn();
    }
}
