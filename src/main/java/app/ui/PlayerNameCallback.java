/*
 * Completion handler for a task whose result is cast to M1.g_2, used by the splash screen to fill
 * in the name on a NameInputDialog. On success with a non-null result, it takes the name from k(),
 * falling back to the localized player_name string if that is null. It then sets
 * GameSettings.playerNameLoaded, stores the name under "nome_jogador" in private preferences, and
 * passes it to the dialog. On failure or a null result, only the fallback string reaches the
 * dialog, and nothing is stored or flagged.
 */
package app.ui;

import dialogs.NameInputDialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import eu.soltevo.jogodogalo.pro.SplashScreen;
import eu.soltevo.jogodogalo.pro.R;

import game.ui.GameSettings;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerNameCallback implements OnCompleteListener {
    public final SplashScreen splash;
    /**
     * The preferences are opened through this SplashScreen, while fallback strings come from
     * splash.
     */
    public final SplashScreen appContext;
    public final NameInputDialog nameDialog;

    public PlayerNameCallback(SplashScreen splash, SplashScreen appContext, NameInputDialog nameDialog) {
        this.splash = splash;
        this.appContext = appContext;
        this.nameDialog = nameDialog;
    }

    @Override
    public final void onComplete(Task playerNameTask) {
        Context splashContext = this.splash;
        Intrinsics.checkNotNullParameter(splashContext, "this$0");
        Context context = this.appContext;
        NameInputDialog nameInputDialog = this.nameDialog;
        Intrinsics.checkNotNullParameter(playerNameTask, "getPlayerNameTask");
        // isSuccessful is checked first, and && short-circuits, so getResult is never called on a
        // failed task, which would throw.
        if (playerNameTask.isSuccessful() && playerNameTask.getResult() != null) {
            M1.g_2 player = (M1.g_2) playerNameTask.getResult();
            String playerName;
            if (player == null || (playerName = player.k()) == null) {
                playerName = splashContext.getString(R.string.player_name);
            }
            Intrinsics.checkNotNull(playerName);
            GameSettings.playerNameLoaded = true;
            // commit() writes synchronously on the calling thread, so the name is saved before the
            // dialog is updated.
            SharedPreferences preferences = context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (preferences != null) {
                editor = preferences.edit();
            } else {
                editor = null;
            }
            if (editor != null) {
                editor.putString("nome_jogador", playerName);
            }
            Intrinsics.checkNotNull(editor != null ? Boolean.valueOf(editor.commit()) : null);
            nameInputDialog.setPlayerName(playerName);
        } else {
            String playerName = splashContext.getString(R.string.player_name);
            Intrinsics.checkNotNullExpressionValue(playerName, "getString(...)");
            nameInputDialog.setPlayerName(playerName);
        }
    }
}
