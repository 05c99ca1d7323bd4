// Stand-in for the Play Games v2 SDK's leaderboard screen request: answers the intent of the screen
// of the leaderboard id asked for, from the in-memory service (games.GamesClient).
package Z1;

import games.GamesClient;

import java.util.concurrent.Callable;

public final class q_2 implements Callable<Object> {
    public final String id;
    public final int span;

    public q_2(String id, int span) {
        this.id = id;
        this.span = span;
    }

    @Override
    public Object call() {
        return GamesClient.screen(id);
    }
}
