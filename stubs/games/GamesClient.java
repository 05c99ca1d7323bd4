// Stand-in for the Play Games v2 SDK (not served here): one small in-memory games service, a signed-in
// player or none, scores per leaderboard id and unlocked achievement ids, and the base of its clients.
// Every answer is computed from that state. Test hook: set(signedIn, name), setScore, getScore, isUnlocked, reset.
package games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class GamesClient {
    static boolean signedIn;
    static String playerName;
    static final Map<String, Long> scores = new HashMap<>();
    static final Set<String> unlocked = new HashSet<>();

    public static void set(boolean isSignedIn, String name) {
        signedIn = isSignedIn;
        playerName = name;
    }

    public static void setScore(String leaderboardId, long score) {
        scores.put(leaderboardId, score);
    }

    public static Long getScore(String leaderboardId) {
        return scores.get(leaderboardId);
    }

    public static boolean isUnlocked(String achievementId) {
        return unlocked.contains(achievementId);
    }

    public static void reset() {
        set(false, null);
        scores.clear();
        unlocked.clear();
    }

    public static void signIn() {
        signedIn = true;
    }

    public static boolean isSignedIn() {
        return signedIn;
    }

    /** The player's name; fails when no player is signed in. */
    public static String player() {
        if (!signedIn) throw new IllegalStateException("No player is signed in");
        return playerName;
    }

    /** Keeps the best score the player sent for a leaderboard. */
    public static void submitScore(String leaderboardId, long score) {
        player();
        Long best = scores.get(leaderboardId);
        if (best == null || score > best) scores.put(leaderboardId, score);
    }

    public static boolean unlock(String achievementId) {
        player();
        return unlocked.add(achievementId);
    }

    public static void clearScores() {
        player();
        scores.clear();
    }

    /** The screen of one leaderboard, or of the achievements when the id is null. */
    public static Intent screen(String leaderboardId) {
        player();
        if (leaderboardId == null) return new Intent("games.SHOW_ACHIEVEMENTS");
        return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }

    /** Answers a request with a finished Task: its result, or the failure it threw. */
    public static Task<Object> run(Callable<Object> request) {
        try {
            return Tasks.forResult(request.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Runs a callback's own job (kind 2 clears the player's leaderboard scores). */
    public static Task<Object> runTask(services.GamesCallback callback) {
        return run(callback);
    }
}
