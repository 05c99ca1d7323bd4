package app.adapters;

import app.review.ActivityRef;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import game.ui.GameSettings;

import kotlin.jvm.functions.Function1;

/**
 * Task listener. The kind picks the branch and fixes what target holds: 4 records whether the player
 * is authenticated (target is the splash screen), 8 ends the review flow (an ActivityRef), and the
 * other kinds (2, 3, 5, 6, 7) hand a successful task's result, an intent, to a Function1 that starts it.
 */
public final class ListenerAdapter<TResult> implements OnCompleteListener<TResult>, OnSuccessListener<TResult> {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        switch (kind) {
            case 4:
                GameSettings.isAuthenticated = task.isSuccessful() && ((M1.b_2) task.getResult()).a;
                return;
            case 8:
                ((ActivityRef) target).run();
                return;
            default:
                // A failed task starts nothing.
                if (task.isSuccessful()) {
                    onSuccess(task.getResult());
                }
        }
    }

    @Override
    public final void onSuccess(TResult result) {
        ((Function1) target).invoke(result);
    }
}
