package app.tictactoe;

import M1.n_2;

import Z1.q_2;

import app.adapters.ListenerAdapter;
import game.ui.StartActivityFunction;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import eu.soltevo.jogodogalo.pro.R;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * A long press starts a task built from a string resource and attaches a listener that starts an
 * activity. Mode 0 uses one resource with StartActivityFunction kind 1 and adapter kind 7; every
 * other mode uses the second resource with kinds 0 and 6.
 */
public final class LongPressResetListener implements View.OnLongClickListener {
    public final int mode;
    public final View view;
    public final Activity listener;

    public LongPressResetListener(View view, Activity listener, int mode) {
        this.mode = mode;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (mode) {
            case 0:
                {
                    Activity activity = this.listener;
                    Context context = this.view.getContext();
                    // Throws if the view has no context, before any task is built.
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    n_2 provider = n_2.a();
                    String text = context.getString(R.string.leaderboard_player_wins_id);
                    q_2 request = new q_2(text, 1);
                    Task<Object> task = ((Z1.d_2) provider.i).b(request);
                    StartActivityFunction function = new StartActivityFunction(activity, 1);
                    ListenerAdapter adapter = new ListenerAdapter(function, 7);
                    // the listener runs on the main thread executor
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    task.addOnSuccessListener(executor, adapter);
                    // Returning true consumes the long press, so no click event follows it.
                    return true;
                }
            default:
                {
                    Activity activity = this.listener;
                    Context context = this.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    n_2 provider = n_2.a();
                    String text = context.getString(R.string.leaderboard_android_wins_id);
                    q_2 request = new q_2(text, 1);
                    Task<Object> task = ((Z1.d_2) provider.i).b(request);
                    StartActivityFunction function = new StartActivityFunction(activity, 0);
                    ListenerAdapter adapter = new ListenerAdapter(function, 6);
                    // the listener runs on the main thread executor
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    task.addOnSuccessListener(executor, adapter);
                    return true;
                }
        }
    }
}
