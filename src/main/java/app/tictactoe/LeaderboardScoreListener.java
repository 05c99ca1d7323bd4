package app.tictactoe;

import android.content.Context;

import eu.soltevo.jogodogalo.pro.ui.game.GameFragment;

import game.ui.GameSettings;

/**
 * Puts points loaded from a leaderboard into the game: stores them under key ("playerPoints" or
 * "androidPoints"), loads the scores into the board and shows them.
 */
public final class LeaderboardScoreListener implements ScoreListener {
    public final Context context;
    public final GameFragment fragment;
    public final String key;

    public LeaderboardScoreListener(Context context, GameFragment fragment, String key) {
        this.context = context;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void setPoints(long points) {
        GameSettings.saveLong(context, key, points);
        fragment.loadScores(context);
        fragment.refreshScoreboard(context);
    }
}
