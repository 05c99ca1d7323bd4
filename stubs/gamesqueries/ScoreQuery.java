// Stand-in for the Play Games v2 SDK's achievements query: kind 10 gives the intent of the
// achievements screen from the in-memory service (games.GamesClient).
package gamesqueries;

import games.GamesClient;

import java.util.concurrent.Callable;

public final class ScoreQuery implements Callable<Object> {
    public final int kind;

    public ScoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return GamesClient.screen(null);
    }
}
