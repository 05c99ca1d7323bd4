// Stand-in for the Play Games v2 SDK's leaderboards client: b(request) answers a request
// (Z1.q_2, A0.a_2) of the in-memory service (games.GamesClient) with a Task.
package Z1;

import com.google.android.gms.tasks.Task;

import games.GamesClient;

import java.util.concurrent.Callable;

public final class d_2 {
    public Task<Object> b(Callable<Object> request) {
        return GamesClient.run(request);
    }
}
