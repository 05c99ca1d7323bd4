// Stand-in for the Play Games v2 SDK's sign-in and player calls on the in-memory service
// (games.GamesClient): kind 10 asks whether the player is signed in (M1.b_2), 11 the player (M1.g_2).
package factories;

import games.GamesClient;

import java.util.concurrent.Callable;

public final class NavEntryFactory implements Callable<Object> {
    public final int kind;

    public NavEntryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 10) return new M1.b_2(GamesClient.isSignedIn());
        return new M1.g_2(GamesClient.player());
    }
}
