package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.tictactoe.ScoreListener;
import app.tictactoe.TaskResultCallback;

import game.ui.GameSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the leaderboard points and the sign-in check rest on. */
@RunWith(RobolectricTestRunner.class)
public class GamesRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final long[] points = {-1};

    @Before
    public void setUp() {
        GamesClient.reset();
    }

    private void loadPoints() {
        new TaskResultCallback((ScoreListener) p -> points[0] = p, 0, context)
                .onComplete(M1.n_2.a().i.b(new A0.a_2(4, "board", false)));
    }

    @Test
    public void negativeLeaderboardPointsClampToZero() {
        GamesClient.set(true, "Ana");
        GamesClient.setScore("board", -5);
        loadPoints();
        assertEquals(0, points[0]);
        GamesClient.setScore("board", 42);
        loadPoints();
        assertEquals(42, points[0]);
    }

    @Test
    public void failureOrNoScoreFallsBackToStoredPoints() {
        context.getSharedPreferences("pref_game_com.example.jogodogalo", 0).edit().putLong("points", 7).commit();
        loadPoints(); // signed out: the request fails
        assertEquals(7, points[0]);
        GamesClient.set(true, "Ana");
        points[0] = -1;
        loadPoints(); // signed in, no score on that leaderboard
        assertEquals(7, points[0]);
    }
}
