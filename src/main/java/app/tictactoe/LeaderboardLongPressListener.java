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
 * A long press asks for the screen of a leaderboard and attaches a listener that starts it. Mode 0
 * uses the player's leaderboard with StartActivityFunction kind 1 and adapter kind 7; every other
 * mode uses the android's leaderboard with kinds 0 and 6.
 */
public final class LeaderboardLongPressListener implements View.OnLongClickListener {
    public final int mode;
    public final View view;
    public final Activity activity;

    public LeaderboardLongPressListener(View view, Activity activity, int mode) {
        this.mode = mode;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (mode) {
            case 0:
                {
                    Context context = this.view.getContext();
                    // Throws if the view has no context, before any task is built.
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    n_2 provider = n_2.a();
                    String text = context.getString(R.string.leaderboard_player_wins_id);
                    q_2 request = new q_2(text, 1);
                    Task<Object> task = provider.i.b(request);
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
                    Context context = this.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    n_2 provider = n_2.a();
                    String text = context.getString(R.string.leaderboard_android_wins_id);
                    q_2 request = new q_2(text, 1);
                    Task<Object> task = provider.i.b(request);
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
