package app.ui;

import dialog.NameInputDialog;

import android.content.Context;
import android.content.SharedPreferences;

import eu.soltevo.jogodogalo.pro.SplashScreen;

import game.ui.GameSettings;

/**
 * Receives the result of the player name lookup and passes a name to the dialog in every case.
 */
public final class PlayerNameCallback implements g2.b_2 {
    public final SplashScreen splash;
    public final SplashScreen appContext;
    public final NameInputDialog presenter;

    public PlayerNameCallback(SplashScreen splash, SplashScreen appContext, NameInputDialog presenter) {
        this.splash = splash;
        this.appContext = appContext;
        this.presenter = presenter;
    }

    @Override
    public final void w(g2.l_2 playerNameTask) {
        int i = SplashScreen.DEFAULT_FLAGS;
        Context splashContext = this.splash;
        c3.g_2.e(splashContext, "this$0");
        Context context = this.appContext;
        NameInputDialog nameInputDialog = this.presenter;
        c3.g_2.e(playerNameTask, "getPlayerNameTask");
        // This path needs both success and a non-null result. Otherwise the fallback string is
        // used and nothing is saved.
        if (playerNameTask.g() && playerNameTask.e() != null) {
            M1.g_2 player = (M1.g_2) playerNameTask.e();
            String playerName;
            // A null player or null name falls back to the same default string.
            if (player == null || (playerName = player.k()) == null) {
                playerName = splashContext.getString(2131951893);
            }
            c3.g_2.b(playerName);
            // This flag is set only on the success path, even when the default name was used.
            GameSettings.playerNameLoaded = true;
            SharedPreferences preferences = context.getSharedPreferences("pref_game_example.studio.jogodogalo", 0);
            SharedPreferences.Editor editor;
            if (preferences != null) {
                editor = preferences.edit();
            } else {
                editor = null;
            }
            if (editor != null) {
                // commit writes synchronously and returns whether it succeeded. With no
                // preferences, nothing is stored but the dialog still gets the name.
                editor.putString("nome_jogador", playerName);
            }
            c3.g_2.b(editor != null ? Boolean.valueOf(editor.commit()) : null);
            nameInputDialog.setPlayerName(playerName);
        } else {
            String playerName = splashContext.getString(2131951893);
            c3.g_2.d(playerName, "getString(...)");
            nameInputDialog.setPlayerName(playerName);
        }
    }
}
