/*
 * One-argument callback bound to a GameFragment, with kind choosing the action. Kind 0 takes a new
 * player name, shows it and stores it in the board. Any other kind takes an Intent and starts it
 * for a result with request code 9003.
 */
package app.tictactoe;

import android.content.Intent;
import android.widget.TextView;

import eu.soltevo.jogodogalo.pro.ui.game.GameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameFragmentCallback extends Lambda implements Function1 {
    public final int kind;
    public final GameFragment fragment;

    public GameFragmentCallback(GameFragment fragment, int kind) {
        // Arity 1, matching Function1.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    String name = (String) obj;
                    Intrinsics.checkNotNullParameter(name, "novoNome");
                    TextView textView = this.fragment.playerNameText;
                    // A null playerNameText shows no new name, but the board still takes it.
                    if (textView != null) {
                        textView.setText(name);
                    }
                    // The board must be set before this runs, or this line throws
                    // NullPointerException.
                    this.fragment.board.name = name;
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The cast and null check require a non-null Intent for every kind other than
                    // 0.
                    Intent intent = (Intent) obj;
                    Intrinsics.checkNotNull(intent);
                    this.fragment.startActivityForResult(intent, 9003);
                    return Unit.INSTANCE;
                }
        }
    }
}
