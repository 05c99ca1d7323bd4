// Stand-in for the Play Games v2 SDK's games client (see games.GamesClient): runs requests and maps
// the service's answers into tasks. Kind 2 is the job that clears the player's leaderboard scores.
package services;

import com.google.android.gms.tasks.Task;

import games.GamesClient;

import g2.PlayerNameTask;

import java.util.concurrent.Callable;

public class GamesCallback extends GamesClient implements Callable<Object> {
    public final int kind;
    public final Object provider;

    public GamesCallback(SchedulerProvider scheduler, int kind) {
        this.provider = scheduler;
        this.kind = kind;
    }

    public GamesCallback(GamesClient client, int kind) {
        this.provider = client;
        this.kind = kind;
    }

    public Task<Object> execute(Callable<Object> request) {
        return run(request);
    }

    public PlayerNameTask map(Callable<Object> factory) {
        return new PlayerNameTask(factory);
    }

    @Override
    public Object call() {
        if (kind == 2) clearScores();
        return null;
    }
}
