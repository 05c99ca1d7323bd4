/*
 * Deferred setup work for the game screen that fills in the point totals. Kind 0 asks the
 * leaderboard service for two scores, the player's wins and the android's wins. It routes each
 * result through a TaskResultCallback of kind 0 to a LeaderboardScoreListener tagged with the
 * matching key. Any other kind reads the totals from the device through loadScores. Both branches
 * take their Context from the stored View.
 */
package app.tictactoe;

import M1.n_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import eu.soltevo.jogodogalo.pro.R;
import eu.soltevo.jogodogalo.pro.ui.game.GameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument task: first and second are a GameFragment and a View. Kind 0 loads the points from
 * the leaderboards, any other kind from the device.
 */
public final class GameSetupTask extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Shortcut for kind 0; the activity argument is not kept.
     */
    public GameSetupTask(GameFragment fragment, View view, Activity activity) {
        super(0);
        this.kind = 0;
        this.first = fragment;
        this.second = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Context context = ((View) this.second).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    GameFragment fragment = (GameFragment) this.first;
                    String leaderboardId = context.getString(R.string.leaderboard_player_wins_id);
                    Intrinsics.checkNotNullExpressionValue(leaderboardId, "getString(...)");
                    ScoreListener playerListener = new LeaderboardScoreListener(context, fragment, "playerPoints");
                    n_2 provider = n_2.a();
                    A0.a_2 request = new A0.a_2(4, leaderboardId, false);
                    // The callback fires when the request completes and passes either the score or
                    // the stored fallback to playerListener.
                    provider.i.b(request).addOnCompleteListener(new TaskResultCallback(playerListener, 0, context));
                    String secondLeaderboardId = context.getString(R.string.leaderboard_android_wins_id);
                    Intrinsics.checkNotNullExpressionValue(secondLeaderboardId, "getString(...)");
                    ScoreListener secondListener = new LeaderboardScoreListener(context, fragment, "androidPoints");
                    n_2 secondProvider = n_2.a();
                    A0.a_2 secondRequest = new A0.a_2(4, secondLeaderboardId, false);
                    // The two requests run independently, so the player's and the android's totals
                    // may arrive in either order.
                    secondProvider.i.b(secondRequest).addOnCompleteListener(new TaskResultCallback(secondListener, 0, context));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = ((View) this.second).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ((GameFragment) this.first).loadScores(context);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General form: the caller picks the kind and must pass a GameFragment and a View, which
     * invoke casts without checks.
     */
    public GameSetupTask(Object first, int kind, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
