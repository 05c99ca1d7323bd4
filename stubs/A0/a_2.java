// Stand-in for the Play Games v2 SDK's "load the player's score" request (type 4) on a leaderboard id
// of the in-memory service (games.GamesClient): answers M1.a_2, empty when the player has no score.
package A0;

import games.GamesClient;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class a_2 implements Callable<Object> {
    public final int type;
    public final String id;
    public final boolean forceReload;

    public a_2(int type, String id, boolean forceReload) {
        this.type = type;
        this.id = id;
        this.forceReload = forceReload;
    }

    @Override
    public Object call() {
        GamesClient.player();
        Long score = GamesClient.getScore(id);
        return new M1.a_2(score == null ? null : new R1.a_2(Collections.singletonList(new R1.e(score))));
    }
}
