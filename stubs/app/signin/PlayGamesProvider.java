// Stand-in for the Play Games v2 SDK's games entry point: get() gives the provider whose gamesClient
// runs requests on the in-memory service (games.GamesClient).
package app.signin;

import services.AppHolder;
import services.GamesCallback;
import services.SchedulerProvider;

public final class PlayGamesProvider {
    public final GamesCallback gamesClient;

    private PlayGamesProvider(GamesCallback gamesClient) {
        this.gamesClient = gamesClient;
    }

    public static PlayGamesProvider get() {
        return new PlayGamesProvider(new GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0));
    }
}
