package app.tictactoe;

import J0.l_2;

import M1.n_2;

import android.content.Context;
import android.view.View;

import eu.soltevo.jogodogalo.pro.ui.game.GameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument task. The kind picks the branch and what first and second hold: 0 and 1 are a
 * GameFragment and a View, and any other kind is a Q0.d_2 and a Q0.b_2.
 */
public final class GameSetupTask extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * This constructor always gives kind 0.
     */
    public GameSetupTask(GameFragment fragment, View view, g.j_2 activity) {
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
                    String leaderboardId = context.getString(2131951778);
                    Intrinsics.checkNotNullExpressionValue(leaderboardId, "getString(...)");
                    // Two requests of the same shape go out, one per string resource. Each is
                    // answered by a kind 0 TaskResultCallback that falls back to the stored points
                    // when it fails.
                    T0.c_2 playerListener = new T0.c_2(context, fragment, 5, false);
                    l_2 provider = n_2.a();
                    A0.a_2 request = new A0.a_2(4, leaderboardId, false);
                    ((Z1.d_2) provider.i).b(request).a(new TaskResultCallback(playerListener, 0, context));
                    String secondLeaderboardId = context.getString(2131951777);
                    Intrinsics.checkNotNullExpressionValue(secondLeaderboardId, "getString(...)");
                    T0.e secondListener = new T0.e(context, 10, fragment);
                    l_2 secondProvider = n_2.a();
                    A0.a_2 secondRequest = new A0.a_2(4, secondLeaderboardId, false);
                    ((Z1.d_2) secondProvider.i).b(secondRequest).a(new TaskResultCallback(secondListener, 0, context));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Context context = ((View) this.second).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ((GameFragment) this.first).loadScores(context);
                    return Unit.INSTANCE;
                }
            default:
                {
                    R0.g_2 registry = ((Q0.d_2) this.first).a;
                    Q0.b_2 key = (Q0.b_2) this.second;
                    // The remove, the emptiness check and d() run as one step for any code that
                    // also locks registry.c. d() runs only if this key was present, so removing
                    // the same key twice cannot trigger it again.
                    synchronized (registry.c) {
                        // release once the last listener is gone
                        if (registry.d.remove(key) && registry.d.isEmpty()) {
                            registry.d();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public GameSetupTask(Object first, int kind, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
