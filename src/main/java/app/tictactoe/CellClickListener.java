/*
 * Handles a tap on one of the nine grid buttons: it places the player's 'X', lets the computer
 * reply while the game is open, and settles a finished game. The flow reads and writes the
 * fragment's Board and buttons, the static point totals in GameSettings and one shared preferences
 * file. That file holds the sound switch, the last-winner flag, the win counter, the achievement
 * level and the keys of awarded achievements. A win, loss or draw plays its sound when enabled,
 * adds points, shows a dialog, then refreshes the board and scoreboard; only a win drives
 * achievements.
 */
package app.tictactoe;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.ui.GameSettings;

import eu.soltevo.jogodogalo.pro.R;
import eu.soltevo.jogodogalo.pro.ui.game.GameFragment;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * There is one listener per grid cell. It keeps no game state of its own and reads everything from
 * the fragment at tap time.
 */
public final class CellClickListener implements View.OnClickListener {
    public final GameFragment fragment;
    /**
     * Cell position from 0 to 8, used both for the fragment's button array and for Board.board.
     */
    public final int index;

    public CellClickListener(GameFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        GameFragment fragment = this.fragment;
        Button[] cellButtons = fragment.buttons;
        int index = this.index;
        View cell = cellButtons[index];
        Intrinsics.checkNotNull(cell);
        if (!cell.isEnabled()) {
            Intrinsics.checkNotNull(null);
            fragment.getString(R.string.square_taken);
            throw null;
        }
        // The sound switch "som" defaults to on. A detached fragment gives no context, and the
        // null check then throws NullPointerException.
        Context tapContext = fragment.getContext();
        Boolean soundOn;
        if (tapContext != null) {
            soundOn = tapContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE).getBoolean("som", true);
        } else {
            soundOn = null;
        }
        Intrinsics.checkNotNull(soundOn);
        if (soundOn) {
            MediaPlayer clickSound = fragment.mpTap;
            Intrinsics.checkNotNull(clickSound);
            clickSound.start();
        }
        Board gameState = fragment.board;
        Intrinsics.checkNotNull(gameState);
        char[] board = gameState.board;
        // Only an empty cell takes the move. Tapping an occupied but enabled cell plays the tap
        // sound and changes nothing else.
        if (board[index] == ' ') {
            board[index] = 'X';
            TextView textView = fragment.buttons[index];
            Intrinsics.checkNotNull(textView);
            // The player's mark is drawn in green (0, 200, 0) on the same button whose index was
            // written to the board.
            textView.setText(String.valueOf('X'));
            TextView textView2 = fragment.buttons[index];
            Intrinsics.checkNotNull(textView2);
            textView2.setTextColor(Color.rgb(0, 200, 0));
            Board stateAfterMove = fragment.board;
            Intrinsics.checkNotNull(stateAfterMove);
            // The board is checked after the player's move. Only when it is still open (-1) does
            // the computer reply, and the board is checked again, so the computer never moves on a
            // finished board.
            int resultado = stateAfterMove.checkWinner();
            if (resultado == -1) {
                fragment.makeComputerMove();
                Board stateAfterReply = fragment.board;
                Intrinsics.checkNotNull(stateAfterReply);
                resultado = stateAfterReply.checkWinner();
            }
            // A result of -1 after both checks means the game goes on and the tap ends here; 0 is
            // a draw, 1 a player win and 2 a computer win.
            if (resultado != -1) {
                if (resultado != 0) {
                    if (resultado != 1) {
                        // the computer won
                        Context lossContext = fragment.getContext();
                        Boolean soundOnLoss;
                        if (lossContext != null) {
                            soundOnLoss = lossContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                                    .getBoolean("som", true);
                        } else {
                            soundOnLoss = null;
                        }
                        Intrinsics.checkNotNull(soundOnLoss);
                        if (soundOnLoss) {
                            MediaPlayer loseSound = fragment.mpPerder;
                            Intrinsics.checkNotNull(loseSound);
                            loseSound.start();
                        }
                        // A loss gives the computer 3 points, and the board keeps a copy of the
                        // global total for display.
                        GameSettings.androidPoints += 3L;
                        Board state = fragment.board;
                        Intrinsics.checkNotNull(state);
                        state.opponentScore = GameSettings.androidPoints;
                        String message = fragment.getString(R.string.loss_title);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // showAlertDialog takes a title, an icon and a color resource, and each
                        // outcome passes its own set.
                        GameFragment.showAlertDialog(fragment, message, R.drawable.ic_loss, R.color.red);
                        Context context = fragment.getContext();
                        Intrinsics.checkNotNull(context);
                        // vencedorAndroid set to true records that the computer won the last game.
                        // commit writes synchronously, and the null check throws if no editor was
                        // obtained.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_game_com.example.jogodogalo",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        if (sharedPreferences != null) {
                            editor = sharedPreferences.edit();
                        } else {
                            editor = null;
                        }
                        if (editor != null) {
                            editor.putBoolean("vencedorAndroid", true);
                        }
                        Intrinsics.checkNotNull(editor != null ? Boolean.valueOf(editor.commit()) : null);
                    } else {
                        // the player won
                        Context winContext = fragment.getContext();
                        Boolean soundOnWin;
                        if (winContext != null) {
                            soundOnWin = winContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                                    .getBoolean("som", true);
                        } else {
                            soundOnWin = null;
                        }
                        Intrinsics.checkNotNull(soundOnWin);
                        if (soundOnWin) {
                            MediaPlayer winSound = fragment.mpBloop;
                            Intrinsics.checkNotNull(winSound);
                            winSound.start();
                        }
                        // A win gives the player 3 points (for example, 12 becomes 15), copied
                        // into the board's playerScore, which the achievement checks below read.
                        GameSettings.playerPoints += 3L;
                        Board state = fragment.board;
                        Intrinsics.checkNotNull(state);
                        state.playerScore = GameSettings.playerPoints;
                        Context context = fragment.getContext();
                        Intrinsics.checkNotNull(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_game_com.example.jogodogalo",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        if (sharedPreferences != null) {
                            editor = sharedPreferences.edit();
                        } else {
                            editor = null;
                        }
                        if (editor != null) {
                            // false marks the player as the last winner, the opposite of the loss
                            // branch.
                            editor.putBoolean("vencedorAndroid", false);
                        }
                        Intrinsics.checkNotNull(editor != null ? Boolean.valueOf(editor.commit()) : null);
                        String message = fragment.getString(R.string.win_title);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        GameFragment.showAlertDialog(fragment, message, R.drawable.ic_win, R.color.green);
                        fragment.updateBoard();
                        Context achievementContext = fragment.getContext();
                        Intrinsics.checkNotNull(achievementContext);
                        // All achievement work, including the win counter, is skipped when
                        // achievements are disabled, so wins in that state never count toward a
                        // level.
                        if (GameSettings.achievementsEnabled) {
                            SharedPreferences incrementPrefs = achievementContext.getSharedPreferences("pref_game_com.example.jogodogalo",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor incrementEditor;
                            if (incrementPrefs != null) {
                                incrementEditor = incrementPrefs.edit();
                            } else {
                                incrementEditor = null;
                            }
                            if (incrementEditor != null) {
                                // Reads the count of wins since the last level-up, starting from 0
                                // when absent, and writes it back plus one; commit makes the new
                                // value visible to the level check below.
                                incrementEditor.putInt("victoryIncrement",
                                        achievementContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                                        .getInt("victoryIncrement", 0) + 1);
                            }
                            Intrinsics.checkNotNull(incrementEditor != null ? Boolean.valueOf(incrementEditor.commit()) : null);
                            // Only levels 1 to 4 have LevelData entries. The ladder starts at 1;
                            // any value above 4 matches none, so no level-up happens for it.
                            int currentLevel = achievementContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                                    .getInt("achievementLevel", 1);
                            // playerScore was set from GameSettings.playerPoints above, so the
                            // thresholds are compared against a total that includes this win's 3
                            // points.
                            Board scoreState = fragment.board;
                            Intrinsics.checkNotNull(scoreState);
                            long playerScore = scoreState.playerScore;
                            // unlock every points achievement reached and not yet awarded
                            for (AchievementData achievement : CollectionsKt.listOf(new AchievementData[]{new AchievementData(3000, R.string.achievement_icon_2023, 30, "premioIcon2023"),
                                    new AchievementData(2000, R.string.achievement_rooster, 20, "premioRooster"),
                                    new AchievementData(1000, R.string.achievement_eggs, 10, "premioEggs"),
                                    new AchievementData(500, R.string.achievement_rooster_orange, 5, "premioRoosterOrange")})) {
                                // Thresholds are checked from 3000 down to 500. With a score of
                                // 1200 and nothing yet awarded, achievement_eggs (reward 10) and
                                // then achievement_rooster_orange (reward 5) unlock, and the two
                                // higher ones are skipped.
                                if (playerScore >= achievement.pointsRequired) {
                                    String achievementKey = achievement.prefKey;
                                    if (!achievementContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                                            .getBoolean(achievementKey, false)) {
                                        // The key is saved before the reward is paid, so a later
                                        // win with the same score finds it set and skips it.
                                        GameSettings.saveBoolean(achievementContext, achievementKey, true);
                                        String string = achievementContext.getString(achievement.achievementId);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        fragment.awardPoints(achievement.rewardPoints, achievementContext, string);
                                    }
                                }
                            }
                            // Each LevelData gives the wins needed to leave that level: 50 at
                            // level 1, 100 at level 2, 200 at level 3 and 400 at level 4.
                            Iterator<LevelData> iterator = CollectionsKt.listOf(new LevelData[]{new LevelData(50, 1, R.string.achievement_level_1),
                                    new LevelData(100, 2, R.string.achievement_level_2), new LevelData(200, 3, R.string.achievement_level_3),
                                    new LevelData(400, 4, R.string.achievement_level_3)}).iterator();
                            LevelData currentLevelData = null;
                            // A linear search for the entry whose level equals the stored
                            // achievementLevel. The first match is taken, and currentLevelData
                            // stays null if nothing matches.
                            while (iterator.hasNext()) {
                                LevelData candidate = iterator.next();
                                if (candidate.level == currentLevel) {
                                    currentLevelData = candidate;
                                    break;
                                }
                            }
                            // Level-up example: at level 2, once victoryIncrement reaches 100,
                            // achievementLevel becomes 3, the counter restarts at zero and 1 point
                            // is awarded under that level's achievement string.
                            if (currentLevelData != null && achievementContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                                    .getInt("victoryIncrement", 0) >= currentLevelData.victoryRequirement) {
                                GameSettings.putInt(currentLevelData.nextLevel, achievementContext, "achievementLevel");
                                GameSettings.resetInt(achievementContext, "victoryIncrement");
                                String string = achievementContext.getString(currentLevelData.achievementId);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                fragment.awardPoints(1, achievementContext, string);
                            }
                            // Every win with achievements enabled also awards 1 point under
                            // achievement_winner, after any level-up award.
                            String string = achievementContext.getString(R.string.achievement_winner);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            fragment.awardPoints(1, achievementContext, string);
                        }
                    }
                } else {
                    // draw
                    Context drawContext = fragment.getContext();
                    Boolean soundOnDraw;
                    if (drawContext != null) {
                        soundOnDraw = drawContext.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                                .getBoolean("som", true);
                    } else {
                        soundOnDraw = null;
                    }
                    Intrinsics.checkNotNull(soundOnDraw);
                    if (soundOnDraw) {
                        MediaPlayer drawSound = fragment.mpEmpate;
                        Intrinsics.checkNotNull(drawSound);
                        drawSound.start();
                    }
                    // A draw adds 1 point to each side (for example, 15 and 9 become 16 and 10),
                    // and both board copies are refreshed.
                    GameSettings.playerPoints += 1L;
                    GameSettings.androidPoints += 1L;
                    Board state = fragment.board;
                    Intrinsics.checkNotNull(state);
                    state.playerScore = GameSettings.playerPoints;
                    Board opponentState = fragment.board;
                    Intrinsics.checkNotNull(opponentState);
                    opponentState.opponentScore = GameSettings.androidPoints;
                    String message = fragment.getString(R.string.tie_title);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    GameFragment.showAlertDialog(fragment, message, R.drawable.ic_draw, R.color.orange);
                }
                // Runs for every finished game after its outcome branch, redrawing the grid and
                // reloading the scoreboard with the context; a detached fragment makes the null
                // check throw.
                Context refreshContext = fragment.getContext();
                Intrinsics.checkNotNull(refreshContext);
                fragment.updateBoard();
                fragment.refreshScoreboard(refreshContext);
            }
        }
    }
}
