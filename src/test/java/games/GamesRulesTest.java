/*
 * Robolectric tests of the app's Play Games paths against the in-memory GamesClient: loading a
 * leaderboard score through TaskResultCallback, submitting scores only under the GameSettings
 * flags, opening leaderboard and achievements screens from the UI, the main menu actions, and the
 * splash sign-in. GamesClient and GameSettings.isAuthenticated are static, so setUp clears them
 * before and after every test to keep one test's player, scores and unlocks out of the next.
 * start() builds MainActivity and returns its GameFragment, and loadPoints leaves the reported
 * score in points[0].
 */
package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.review.ActivityRef;
import app.tictactoe.ScoreListener;
import app.tictactoe.TaskResultCallback;

import app.ui.MainActivityAction;
import app.ui.MainClickListener;

import com.google.android.play.core.review.testing.FakeReviewManager;

import eu.soltevo.jogodogalo.pro.MainActivity;
import eu.soltevo.jogodogalo.pro.R;
import eu.soltevo.jogodogalo.pro.SplashScreen;
import eu.soltevo.jogodogalo.pro.ui.game.GameFragment;

import game.ui.GameSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The games jobs run against the in-memory games service, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GamesRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests seed and read this preferences file (mode 0 is MODE_PRIVATE), so the assertions on
     * stored points depend on the app using the same name.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("pref_game_com.example.jogodogalo", 0);
    private final String playerBoard = app.getString(R.string.leaderboard_player_wins_id);
    /**
     * A one-element array lets the lambda in loadPoints write the reported score; -1 means no
     * score has arrived yet.
     */
    private final long[] points = {-1};
    private MainActivity activity;

    /**
     * The media provider gives every MediaPlayer data source a 100 ms duration and no preparation
     * delay, so Robolectric's player can prepare any sound the app loads.
     */
    @Before
    @After
    public void setUp() {
        GamesClient.reset();
        GameSettings.isAuthenticated = false;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * fullScreen false is passed in the intent; idling the main looper lets the fragment
     * transaction and posted work finish before the fragment is looked up in the nav host
     * container.
     */
    private GameFragment start() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("fullScreen", false)).setup().get();
        activity.showGameFragment();
        shadowOf(Looper.getMainLooper()).idle();
        return (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    /**
     * A0.a_2 with type 4 calls GamesClient.player(), then reads the score of "board", and Z1.d_2.b
     * wraps the answer in an already finished Task. A signed-out player therefore gives a failed
     * Task, and a missing score gives an M1.a_2 whose scores are null. TaskResultCallback gets
     * that Task, and its ScoreListener writes the result into points[0].
     */
    private void loadPoints() {
        new TaskResultCallback((ScoreListener) p -> points[0] = p, 0, app)
                .onComplete(M1.n_2.a().i.b(new A0.a_2(4, "board", false)));
    }

    @Test
    public void negativeLeaderboardPointsClampToZero() {
        GamesClient.set(true, "Ana");
        // -5 must come out as 0 while 42 passes unchanged, so the clamp applies only below zero.
        GamesClient.setScore("board", -5);
        loadPoints();
        assertEquals(0, points[0]);
        GamesClient.setScore("board", 42);
        loadPoints();
        assertEquals(42, points[0]);
    }

    @Test
    public void failureOrNoScoreFallsBackToStoredPoints() {
        // The stored 7 is the fallback, and both the failed Task and the empty result are expected
        // to give it.
        prefs.edit().putLong("points", 7).commit();
        loadPoints(); // signed out: the request fails
        assertEquals(7, points[0]);
        GamesClient.set(true, "Ana");
        // Reset to -1 so the second assertion cannot pass on the value left by the first call.
        points[0] = -1;
        loadPoints(); // signed in, no score on that leaderboard
        assertEquals(7, points[0]);
    }

    @Test
    public void firstLaunchOfSignedInPlayerLoadsLeaderboardPoints() {
        // Both leaderboards are seeded before start(), so the first launch reads them while signed
        // in; the player's 12 is also expected in the playerPoints preference.
        GamesClient.set(true, "Ana");
        GamesClient.setScore(playerBoard, 12);
        GamesClient.setScore(app.getString(R.string.leaderboard_android_wins_id), 5);
        GameFragment f = start();
        assertTrue(GameSettings.isAuthenticated);
        assertEquals("12:5", f.getPlayerPointsText().getText() + ":" + f.getAndroidPointsText().getText());
        assertEquals(12, prefs.getLong("playerPoints", 0));
    }

    @Test
    public void scoresGoToLeaderboardsOnlyWhenEnabledAndSignedIn() {
        GameFragment f = start();
        // GamesClient stays signed in throughout, so only isAuthenticated and leaderboardsEnabled
        // decide whether refreshScoreboard submits the 9; it must reach the leaderboard only when
        // both are true.
        f.board.playerScore = 9;
        GamesClient.set(true, "Ana");
        GameSettings.isAuthenticated = false;
        f.refreshScoreboard(app);
        assertNull(GamesClient.getScore(playerBoard));
        GameSettings.isAuthenticated = true;
        GameSettings.leaderboardsEnabled = false;
        f.refreshScoreboard(app);
        assertNull(GamesClient.getScore(playerBoard));
        GameSettings.leaderboardsEnabled = true;
        f.refreshScoreboard(app);
        assertEquals(9L, (long) GamesClient.getScore(playerBoard));
    }

    @Test
    public void longPressOnMainMenuOpensPlayerLeaderboard() {
        GameFragment f = start();
        // Signing in after start() lets the leaderboard screen request pass GamesClient.screen's
        // player() check; the test expects it started for result with request code 9004 and the
        // player board's id as extra.
        GamesClient.set(true, "Ana");
        assertTrue(f.getView().findViewById(R.id.ic_main_menu).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9004, started.requestCode);
        assertEquals(playerBoard, started.intent.getStringExtra("leaderboardId"));
    }

    @Test
    public void awardUnlocksAchievementAndShowsAchievements() {
        GameFragment f = start();
        // The first award happens signed out, so GamesClient.unlock fails on player() and "egg"
        // stays locked; the second is signed in and must unlock it and then start the achievements
        // screen.
        f.awardPoints(5, app, "egg");
        assertFalse(GamesClient.isUnlocked("egg")); // signed out
        GamesClient.set(true, "Ana");
        f.awardPoints(5, app, "egg");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GamesClient.isUnlocked("egg"));
        assertEquals("games.SHOW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void mainMenuSignsInClearsScoresShowsAchievementsAndEndsReview() {
        prefs.edit().putInt("NrOpens", 8).commit();
        start();
        // Action 5 is expected to sign in, click listener 11 to clear the scores through
        // GamesClient.clearScores, and action 6 to start the achievements screen for result with
        // request code 9003.
        new MainActivityAction(activity, 5).invoke();
        assertTrue(GamesClient.isSignedIn());
        GamesClient.setScore(playerBoard, 3);
        new MainClickListener(activity, 11).onClick(null); // the reset score button
        assertNull(GamesClient.getScore(playerBoard));
        new MainActivityAction(activity, 6).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9003, started.requestCode);
        assertEquals("games.SHOW_ACHIEVEMENTS", started.intent.getAction());
        FakeReviewManager review = new FakeReviewManager(activity);
        // FakeReviewManager completes requestReviewFlow locally; TaskResultCallback kind 2 with
        // ActivityRef code 13 hands that finished task back to the activity, which must then store
        // isReviewDone.
        new TaskResultCallback(review, 2, new ActivityRef(activity, 13)).onComplete(review.requestReviewFlow());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("isReviewDone", false));
    }

    @Test
    @Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void splashTakesSignedInPlayersNameAndRecordsTheSignIn() {
        // The PlayServicesPresent shadow makes Play services look available, so the splash takes
        // the signed-in path and must save "Ana" under nome_jogador; instrumentedPackages lets
        // Robolectric apply the shadow to that package.
        GamesClient.set(true, "Ana");
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ana", prefs.getString("nome_jogador", null));
        assertTrue(GameSettings.servicesAvailable && GameSettings.isAuthenticated);
    }

    /** The host device with Play services installed (Robolectric has none). */
    @Implements(com.google.android.gms.common.GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            // Answers SUCCESS for any context.
            return com.google.android.gms.common.ConnectionResult.SUCCESS;
        }
    }
}
