// Stand-in for the Play Games v2 SDK's entry point: keeps the application once initialized, and
// launch() is the sign-in flow, which signs the player of the in-memory service (games.GamesClient) in.
// The in-memory service needs no initialization, so checkInitialized() only tells whether it was done.
package services;

import android.app.Activity;
import android.content.Context;

import games.GamesClient;

public final class AppHolder {
    private static Context application;

    public static void initialize(Context context) {
        application = context.getApplicationContext();
    }

    public static boolean checkInitialized() {
        return application != null;
    }

    public static Context getApplication() {
        return application;
    }

    public static void launch(Activity activity) {
        initialize(activity);
        GamesClient.signIn();
    }
}
