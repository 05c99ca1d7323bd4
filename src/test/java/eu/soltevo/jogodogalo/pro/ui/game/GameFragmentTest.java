/*
 * Tests GameFragment, both the computer's move choice on a bare board and full games hosted in
 * MainActivity. picks() scripts the phone's random cells, and reply() runs makeComputerMove on a
 * board given as a nine-character string, returning the cell that changed. start() hosts the
 * fragment in a new activity, and play() taps cells while the phone answers with scripted picks.
 * setUp stores difficulty 1 and turns the static achievementsEnabled off, and the @After method
 * turns it back on.
 */
package eu.soltevo.jogodogalo.pro.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import app.tictactoe.Board;
import com.google.android.material.textfield.TextInputLayout;
import eu.soltevo.jogodogalo.pro.MainActivity;
import eu.soltevo.jogodogalo.pro.R;
import eu.soltevo.jogodogalo.pro.SplashScreenTest;
import game.ui.GameSettings;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("pref_game_com.example.jogodogalo", 0);

    /** The phone's random cell choices, in order. */
    private static Random picks(int... cells) {
        // nextInt ignores the bound and returns the next scripted cell. A draw past the end of the
        // array throws, so a move that needs no random draw must not ask for one.
        return new Random() {
            int n;

            @Override
            public int nextInt(int bound) {
                return cells[n++];
            }
        };
    }

    private static int reply(int difficulty, String cells, int... random) {
        // The fragment is never attached; board and buttons are set directly, and each button is
        // created so the move can update it.
        GameFragment f = new GameFragment();
        f.board = new Board();
        f.board.difficulty = difficulty;
        f.board.random = picks(random);
        f.buttons = new Button[9];
        for (int i = 0; i < 9; i++) {
            f.board.board[i] = cells.charAt(i);
            f.buttons[i] = new Button(RuntimeEnvironment.getApplication());
        }
        f.makeComputerMove();
        // The first cell that differs from the input is the computer's move, or -1 if nothing
        // changed.
        for (int i = 0; i < 9; i++) if (f.board.board[i] != cells.charAt(i)) return i;
        return -1;
    }

    @Test
    public void eachDifficultyPicksItsCell() {
        // X threatens cell 2, 0 wins at cell 5
        assertEquals(8, reply(1, "XX 00    ", 0, 8)); // random: 0 is taken, 8 is free
        // Difficulty 2 takes the win at 5 with no scripted picks, so a random draw here would
        // throw.
        assertEquals(5, reply(2, "XX 00    "));
        assertEquals(5, reply(3, "XX 00    ")); // winning goes before blocking
        assertEquals(6, reply(2, "XX 0     ", 6)); // no blocking at 2
        assertEquals(2, reply(3, "XX 0     "));
    }

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1_000_000, 0));
        // At difficulty 1 the phone plays the scripted random cells.
        prefs.edit().putInt("nivel_dificuldade", 1).commit();
        // With achievements off, only game results change the points.
        GameSettings.achievementsEnabled = false;
    }

    @After
    public void achievementsBackOn() {
        GameSettings.achievementsEnabled = true;
    }

    /**
     * The controller is kept so a test can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;

    private GameFragment start() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("fullScreen", false);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        activity.showGameFragment();
        shadowOf(Looper.getMainLooper()).idle();
        return (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    /** Taps the cells while the phone plays the given cells, at difficulty 1. */
    private static void play(GameFragment f, int[] phone, int... taps) {
        // Each tap makes the phone reply, using up the next scripted cell.
        f.board.random = picks(phone);
        for (int t : taps) f.buttons[t].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void continueGame() {
        // The end dialog's yes button starts a new game.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
    }

    private String text(GameFragment f) {
        // The result reads as "shown player:shown android stored player:stored android", with -1
        // for a score that is not stored.
        return f.getPlayerPointsText().getText() + ":" + f.getAndroidPointsText().getText() + " " + prefs.getLong("playerPoints", -1)
                + ":" + prefs.getLong("androidPoints", -1);
    }

    @Test
    public void playsToWinDrawAndLoss() {
        GameFragment f = start();
        // The phone answers 0 and 1 with 8 and 7, and taps 0, 1, 2 complete the top row for a win
        // worth 3 points.
        play(f, new int[] {8, 7}, 0, 1, 2);
        assertEquals("X0 ", "" + f.board.board[2] + f.board.board[8] + f.board.board[5]);
        assertTrue(f.mpBloop.isPlaying());
        assertFalse(f.buttons[5].isEnabled());
        assertEquals("3:0 3:0", text(f));
        continueGame();
        // Continuing enables the cells again and clears their text.
        assertTrue(f.buttons[5].isEnabled() && f.buttons[0].getText().length() == 0);
        // This fills the board with no line, and a draw adds 1 to each side: 3:0 becomes 4:1.
        play(f, new int[] {1, 4, 6, 8}, 0, 2, 3, 5, 7);
        assertTrue(f.mpEmpate.isPlaying());
        assertEquals("4:1 4:1", text(f));
        continueGame();
        // The phone gets 3, 4, 5 and wins, adding 3 to its score: 4:1 becomes 4:4.
        play(f, new int[] {3, 4, 5}, 0, 1, 8);
        assertTrue(f.mpPerder.isPlaying());
        assertEquals("4:4 4:4", text(f));
        continueGame(); // after a loss the phone opens the new board
        assertEquals(1, new String(f.board.board).replace(" ", "").length());
    }

    @Test
    public void winsClimbTheLadderAndAwardEachOnce() {
        GameSettings.achievementsEnabled = true;
        // the ladder starts at level 1: 50 wins lead to level 2
        prefs.edit().putLong("playerPoints", 497).putLong("androidPoints", 0).putInt("victoryIncrement", 49).commit();
        GameFragment f = start();
        play(f, new int[] {8, 7}, 0, 1, 2);
        // 3 for the win, 5 for 500 points, 1 for level 2, 1 for the win
        assertEquals(507, prefs.getLong("playerPoints", 0));
        assertEquals(2, prefs.getInt("achievementLevel", 0));
        // Reaching the next level sets the win counter back to 0.
        assertEquals(0, prefs.getInt("victoryIncrement", -1));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("+ 1 " + app.getString(R.string.Reward_Toast)));
        continueGame();
        play(f, new int[] {8, 7}, 0, 1, 2);
        // 507 + 3 for the win + 1 win reward = 511, with no level or 500-point bonus this time.
        assertEquals(511, prefs.getLong("playerPoints", 0));
        assertEquals(1, prefs.getInt("victoryIncrement", -1));
    }

    @Test
    public void closeAfterAGameLeavesTheApp() {
        GameFragment f = start();
        play(f, new int[] {8, 7}, 0, 1, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The end dialog's no button closes it and finishes the activity.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(f.requireActivity().isFinishing());
    }

    @Test
    public void pauseReleasesTheMusicAndResumePlaysItAgain() {
        GameFragment f = start();
        MediaPlayer music = f.mpFundo;
        // Pausing releases the music player and resuming creates a new one, so the old one ends
        // while mpFundo plays again.
        controller.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertTrue(f.mpFundo.isPlaying());
    }

    @Test
    public void bannersShowWithANetworkAndWithoutAdsTheTokensHideAndCellsGrow() {
        GameFragment f = start();
        assertEquals(View.VISIBLE, f.playerNameText.getVisibility());
        play(f, new int[] {8, 7}, 0, 1, 2);
        assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.adView_alert).getVisibility());
        f.getView().findViewById(R.id.ic_main_menu).performClick();
        assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.adView).getVisibility());
        // Offline, a new activity and fragment hide the player name and the token count, and the
        // cells use 60 sp text.
        SplashScreenTest.network(RuntimeEnvironment.getApplication(), false);
        GameFragment noAds = start();
        assertEquals(View.GONE, noAds.playerNameText.getVisibility());
        assertEquals(View.GONE, noAds.getView().findViewById(R.id.txt_garlic_token_number).getVisibility());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, app.getResources().getDisplayMetrics()),
                noAds.buttons[4].getTextSize(), 0.01);
        play(noAds, new int[] {8, 7}, 0, 1, 2);
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.adView_alert).getVisibility());
    }

    @Test
    public void mainMenuIconRenamesThePlayer() {
        GameFragment f = start();
        // The main-menu icon opens the name dialog.
        f.getView().findViewById(R.id.ic_main_menu).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextInputLayout) dialog.findViewById(R.id.nameInputLayout)).getEditText().setText("Ana");
        dialog.findViewById(R.id.save_name_button).performClick();
        assertEquals("Ana", prefs.getString("nome_jogador", null));
        assertEquals("Ana", f.playerNameText.getText().toString());
        assertEquals(app.getString(R.string.player_name_saved), ShadowToast.getTextOfLatestToast());
        play(f, new int[] {8, 7}, 0, 1, 2); // the next finished game keeps the new name
        assertEquals("Ana", f.playerNameText.getText().toString());
    }

    @Test
    public void keepsScoreAcrossRestartsAndReloadsSettings() {
        prefs.edit().putLong("playerPoints", 7).putLong("androidPoints", 4).commit();
        // Zeroing the static score shows that the fragment reads the stored points, not the
        // static.
        GameSettings.playerPoints = 0;
        GameFragment f = start();
        assertEquals("7:4 7:4", text(f));
        prefs.edit().putString("nome_jogador", "Rui").putInt("nivel_dificuldade", 2).commit();
        // onActivityResult reloads the name and difficulty from preferences.
        f.onActivityResult(0, 0, null);
        assertEquals("Rui", f.board.name);
        assertEquals(2, f.board.difficulty);
    }
}
