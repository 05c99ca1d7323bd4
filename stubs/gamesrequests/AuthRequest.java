// Stand-in for the Play Games v2 SDK's achievement request: type 2 unlocks the achievement id for the
// signed-in player of the in-memory service (games.GamesClient); the answer says whether it was new.
package gamesrequests;

import games.GamesClient;

import java.util.concurrent.Callable;

public final class AuthRequest implements Callable<Object> {
    public final int type;
    public final String id;
    public final boolean immediate;

    public AuthRequest(int type, String id, boolean immediate) {
        this.type = type;
        this.id = id;
        this.immediate = immediate;
    }

    @Override
    public Object call() {
        return GamesClient.unlock(id);
    }
}
