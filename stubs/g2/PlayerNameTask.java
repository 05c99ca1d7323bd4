// Stand-in for the Play Games v2 SDK's pending games call: execute() runs its job once against the
// in-memory service (games.GamesClient) and completes task with the answer or the failure.
package g2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class PlayerNameTask {
    private final Callable<Object> job;
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final Task<Object> task = source.getTask();

    public PlayerNameTask(Callable<Object> job) {
        this.job = job;
    }

    public void execute() {
        if (task.isComplete()) return;
        try {
            source.setResult(job.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }

    public PlayerNameTask addListener(OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(listener);
        execute();
        return this;
    }
}
