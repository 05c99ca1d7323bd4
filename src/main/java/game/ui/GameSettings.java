/*
 * Holds the static flags that screens share, helpers that read and write one private preferences
 * file, and small UI and platform checks. Each save helper takes a fresh editor from getEditor and
 * commits at once, so each call is a synchronous write; only clearPreference returns the commit
 * result. Ads depend on TV mode and the network. The first-launch check chains a games callback
 * through a mapping step to a listener that gets the two callbacks.
 */
package game.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import app.signin.PlayGamesProvider;
import app.tictactoe.TaskResultCallback;
import factories.NavEntryFactory;
import services.AppHolder;
import services.GamesCallback;
import services.SchedulerProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import eu.soltevo.jogodogalo.pro.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * The game's shared state, switches and helpers. Every preference lives in one file.
 */
public final class GameSettings {
    /**
     * Name of the single preferences file. MODE_PRIVATE keeps it to this app, and tests open it by
     * this literal name, so renaming it reads a different, empty file.
     */
    public static final String PREFS = "pref_game_com.example.jogodogalo";

    // Switches that nothing sets at run time
    public static boolean DEBUG_MODE = false;
    public static boolean achievementsEnabled = true;
    public static boolean leaderboardsEnabled = true;
    public static boolean adsDisabled = false;
    public static boolean resetScoreHidden = false;

    // State the screens set and read
    public static boolean isTvMode;
    public static boolean showExtraGameModes;
    public static boolean servicesAvailable;
    public static boolean isAuthenticated;
    public static boolean playerNameLoaded;
    public static long playerPoints;
    public static long androidPoints;
    /**
     * Fetched while the class initializes, so the first use of any GameSettings member also
     * creates it.
     */
    public static PlayGamesProvider gamesSignInClient = PlayGamesProvider.get();

    private GameSettings() {
    }

    /**
     * Each call opens a new editor, and its changes stay pending until the caller commits them, as
     * NameInputDialog does.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    /**
     * The value comes first here, unlike in saveBoolean and saveLong.
     */
    public static void putInt(int value, Context context, String key) {
        getEditor(context).putInt(key, value).commit();
    }

    /**
     * Stores zero rather than removing the key, so a later read gets 0 whatever default it passes.
     */
    public static void resetInt(Context context, String key) {
        putInt(0, context, key);
    }

    public static void saveLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    /**
     * Returns whether commit wrote the removal.
     */
    public static boolean clearPreference(Context context, String key) {
        return getEditor(context).remove(key).commit();
    }

    public static boolean isNetworkAvailable(Context context) {
        // Any active network with known capabilities counts; whether it reaches the internet is
        // not checked.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()) != null;
    }

    public static boolean isExtraLarge(Context context) {
        // Keeps only the size bits of screenLayout. Only XLARGE matches, so a LARGE screen gives
        // false.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean checkServicesAvailable(Context context, Activity activity) {
        // Any status other than SUCCESS counts as unavailable, including one the user could
        // resolve with an update.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    // The extra modes (two players, network) go with the Play Games app; the answer is stored
    public static boolean detectExtraGameModes(Context context, Activity activity) {
        // A null launch intent means the package is absent or has no launcher activity; the answer
        // is also saved for later reads.
        boolean installed = activity.getPackageManager().getLaunchIntentForPackage("com.google.android.play.games") != null;
        saveBoolean(context, "isPackageInstalledPlayGames", installed);
        return installed;
    }

    // Ads need a network and are never shown on a TV
    public static boolean canShowAds(Context context) {
        return !isTvMode && isNetworkAvailable(context);
    }

    public static boolean hasNoAds(Context context) {
        return !canShowAds(context);
    }

    // Asks the games client whether the player is signed in; the answer picks the callback
    public static void onFirstLaunch(Activity activity, Function0 onSuccess, Function0 onError) {
        AppHolder.checkInitialized();
        new GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0)
                .map(new NavEntryFactory(10))
                .addListener(new TaskResultCallback(onSuccess, onError));
    }

    public static void applyButtonColors(int focusedColor, int unfocusedColor, Context context, Button button) {
        // Replaces any focus listener the button already had.
        button.setOnFocusChangeListener(new FocusColorListener(focusedColor, unfocusedColor, context, button));
    }

    // Plays the first animation, then the second one
    public static void animateButton(int firstAnim, int secondAnim, Context context, final Button button) {
        Animation first = AnimationUtils.loadAnimation(context, firstAnim);
        final Animation second = AnimationUtils.loadAnimation(context, secondAnim);
        // The listener captures the button and the second animation, so the second one starts only
        // when the first ends; a first animation that repeats forever never reaches
        // onAnimationEnd.
        first.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                button.startAnimation(second);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        button.startAnimation(first);
    }

    // Runs the first action on OK, the second on No
    public static void showChoiceDialog(Activity activity, final Function0 first, final Function0 second) {
        // There is no title or message. Back still cancels the dialog, and then neither action
        // runs.
        new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> first.invoke())
                .setNegativeButton(android.R.string.no, (dialog, which) -> second.invoke())
                .show();
    }

    // Starts a new game, which reads the stored settings again
    public static void handleMainAction(MainActivity activity) {
        activity.showGameFragment();
    }

    // Closes the app: every activity of the task
    public static void exitGame(Context context) {
        // A context that is not an activity, such as the application, closes nothing.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
