// Stand-in for the Play Games v2 SDK's score submission: sends score to the leaderboard id of the
// in-memory service (games.GamesClient), which keeps the player's best.
package gamesapi;

import games.GamesClient;

import java.util.concurrent.Callable;

public final class PlayerScore implements Callable<Object> {
    public final String id;
    public final long score;

    public PlayerScore(String id, long score) {
        this.id = id;
        this.score = score;
    }

    @Override
    public Object call() {
        GamesClient.submitScore(id, score);
        return null;
    }
}
