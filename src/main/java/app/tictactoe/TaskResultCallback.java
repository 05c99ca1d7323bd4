/*
 * Completion handler for Google Play services tasks, shared by three flows. Kind 0 turns a
 * leaderboard score request into a points value for a ScoreListener, falling back to stored
 * points. Kind 1 records the sign-in result in GameSettings and runs the success or error
 * callback. Other kinds launch the in-app review flow when review info was obtained. first and
 * second are cast per kind without checks, so pairing them wrongly fails with ClassCastException.
 */
package app.tictactoe;

import app.adapters.ListenerAdapter;
import game.ui.GameSettings;
import app.review.ActivityRef;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Task completion callback. The kind picks the branch and fixes what first and second hold: 0 is a
 * ScoreListener and a Context, 1 is two Function0 callbacks, and any other kind is a ReviewManager and an
 * ActivityRef.
 */
public final class TaskResultCallback<TResult> implements OnCompleteListener<TResult> {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 1 form: onSuccess runs when sign-in is confirmed, and onError runs otherwise.
     */
    public TaskResultCallback(Function0 onSuccess, Function0 onError) {
        kind = 1;
        first = onSuccess;
        second = onError;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        switch (kind) {
            case 0:
                {
                    ScoreListener listener = (ScoreListener) this.first;
                    Context context = (Context) this.second;
                    Intrinsics.checkNotNullParameter(task, "isGooglePlayGamesPlayerPointsTask");
                    // getResult is read only for a successful task, since a failed task has no
                    // result to give.
                    M1.a_2 result = task.isSuccessful() ? (M1.a_2) task.getResult() : null;
                    R1.a_2 scores;
                    if (result != null) {
                        scores = result.a;
                    } else {
                        scores = null;
                    }
                    boolean successful = task.isSuccessful();
                    // the leaderboard score, else the points stored on the device
                    if (successful && scores != null) {
                        // Only the first entry is used. A missing entry counts as 0 and a negative
                        // score is clamped to 0, so -5 becomes 0 while 42 stays 42.
                        R1.e entry = scores.G().get(0);
                        long points;
                        if (entry != null) {
                            points = entry.N();
                        } else {
                            points = 0L;
                        }
                        listener.setPoints(points >= 0L ? points : 0L);
                    } else {
                        // Any failure or missing score falls back to the long "points" value on
                        // the device, which is 0 when absent.
                        listener.setPoints(context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE).getLong("points", 0L));
                    }
                    return;
                }
            case 1:
                {
                    Function0 onSuccess = (Function0) this.first;
                    Function0 onError = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(onError, "$onError");
                    Intrinsics.checkNotNullParameter(task, "isAuthenticatedTask");
                    // The result is read only after the task succeeds. The flag is stored globally
                    // before either callback runs, so both callbacks see the new value.
                    GameSettings.isAuthenticated = task.isSuccessful() && ((M1.b_2) task.getResult()).a;
                    boolean isAuthenticated = GameSettings.isAuthenticated;
                    if (isAuthenticated) {
                        onSuccess.invoke();
                    } else {
                        onError.invoke();
                    }
                    return;
                }
            default:
                {
                    ReviewManager manager = (ReviewManager) this.first;
                    ActivityRef ref = (ActivityRef) this.second;
                    Intrinsics.checkNotNullParameter(task, "task");
                    // A failed review-info request ends silently. On success the flow runs on the
                    // activity held by ref, and its completion goes to a ListenerAdapter of kind
                    // 8.
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                        Activity activity = (Activity) ref.target;
                        Task<Void> flowTask = manager.launchReviewFlow(activity, reviewInfo);
                        Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
                        flowTask.addOnCompleteListener(new ListenerAdapter(ref, 8));
                    }
                    return;
                }
        }
    }

    /**
     * General form used for kind 0 and the review kinds; the caller must pair the objects as the
     * kind expects.
     */
    public TaskResultCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
