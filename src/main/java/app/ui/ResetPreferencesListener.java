/*
 * Long-click handler that clears eight saved keys, one at a time, through
 * GameSettings.clearPreference.
 */
package app.ui;

import android.view.View;

import eu.soltevo.jogodogalo.pro.MainActivity;

import game.ui.GameSettings;

public final class ResetPreferencesListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ResetPreferencesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        GameSettings.clearPreference(activity, "pontosHumano");
        GameSettings.clearPreference(activity, "pontosComputador");
        GameSettings.clearPreference(activity, "playerPoints");
        GameSettings.clearPreference(activity, "androidPoints");
        GameSettings.clearPreference(activity, "nome_jogador");
        GameSettings.clearPreference(activity, "vencedorAndroid");
        GameSettings.clearPreference(activity, "level");
        // The result of clearing the last key becomes the long-click result, which tells Android
        // whether the click was consumed; the seven earlier results are dropped.
        return GameSettings.clearPreference(activity, "isPackageInstalledPlayGames");
    }
}
