/*
 * Robolectric tests of SplashScreen: the first-launch name dialog, the greeting, the fullscreen
 * flag, the open counter, the cached TV flag, the start button's extras, icon and focus colours,
 * and the keys that close the app. launch() builds the activity without an intent and drains the
 * main looper. network() is public and static because MainActivityTest and GameFragmentTest also
 * use it to switch connectivity.
 */
package eu.soltevo.jogodogalo.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import game.ui.GameSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(GameSettings.PREFS, 0);

    @After
    public void resetSharedState() {
        // SplashScreen can set this static from the stored TV flag, and it must not carry into
        // other tests.
        GameSettings.isTvMode = false;
    }

    public static void network(Application app, boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Null capabilities on the active network make it look offline; an empty capabilities
        // instance makes it look connected.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), on ? ShadowNetworkCapabilities.newInstance() : null);
    }

    private SplashScreen launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static String text(SplashScreen splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchAsksTheNameStoresItGreetsAndStartPassesIt() {
        SplashScreen splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = ((TextInputLayout) dialog.findViewById(R.id.nameInputLayout)).getEditText();
        // The name field starts prefilled, not empty.
        assertFalse(name.getText().toString().isEmpty());
        name.setText("Ana");
        dialog.findViewById(R.id.save_name_button).performClick();
        assertEquals("Ana", prefs.getString("nome_jogador", null));
        // Saving the name updates the greeting, which ends with a space and the name.
        assertTrue(text(splash, R.id.FoxyInicio).endsWith(" Ana"));
        assertFalse(dialog.isShowing());
        splash.findViewById(R.id.startButton).performClick();
        Intent main = shadowOf(splash).getNextStartedActivity();
        // Start opens MainActivity with the name, both flags false, and finishes the splash.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Ana", main.getStringExtra("getNomeJogador"));
        assertFalse(main.getBooleanExtra("fullScreen", true) || main.getBooleanExtra("isFontExtraLarge", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anEmptyNameSavesTheDefaultName() {
        SplashScreen splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextInputLayout) dialog.findViewById(R.id.nameInputLayout)).getEditText().setText(" ");
        dialog.findViewById(R.id.save_name_button).performClick();
        // The default name string is both stored and kept in the playerName field.
        assertEquals(splash.getString(R.string.player_name), prefs.getString("nome_jogador", null));
        assertEquals(splash.getString(R.string.player_name), splash.playerName);
    }

    @Test
    public void laterLaunchesGreetApplyFullscreenCountOpensWithAdsAndCacheTv() {
        // A stored name skips the name dialog, and the stored fullscreen choice sets
        // FLAG_FULLSCREEN on the window.
        prefs.edit().putString("nome_jogador", "Rui").putBoolean("fullscreen", true).commit();
        network(app, true);
        SplashScreen splash = launch();
        assertTrue(text(splash, R.id.FoxyInicio).endsWith(" Rui"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Rui"));
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The open counter goes up to 1 with a network, and the ad dialog shows.
        assertEquals(1, prefs.getInt("NrOpens", 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // On a non-TV device, false is stored under isAndroidTV.
        assertFalse(prefs.getBoolean("isAndroidTV", true));
        // focus colours of START
        Button start = splash.findViewById(R.id.startButton);
        assertNotNull(start.getCompoundDrawablesRelative()[0]);
        // Gaining focus turns START to black text on a yellow background.
        start.getOnFocusChangeListener().onFocusChange(start, true);
        assertEquals(splash.getColor(R.color.black), start.getCurrentTextColor());
        assertEquals(splash.getColor(R.color.yellow), ((ColorDrawable) start.getBackground()).getColor());

        network(app, false);
        // An offline launch leaves the open counter at 1.
        launch();
        assertEquals(1, prefs.getInt("NrOpens", 0));
        // A stored true is read back and turns TV mode on for the next launch.
        prefs.edit().putBoolean("isAndroidTV", true).commit();
        launch();
        assertTrue(GameSettings.isTvMode);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void onExtraLargeScreensStartHasNoIconAndSaysSo() {
        prefs.edit().putString("nome_jogador", "Rui").commit();
        SplashScreen splash = launch();
        Button start = splash.findViewById(R.id.startButton);
        assertNull(start.getCompoundDrawablesRelative()[0]);
        start.performClick();
        assertTrue(shadowOf(splash).getNextStartedActivity().getBooleanExtra("isFontExtraLarge", false));
    }

    @Test
    public void backEscapeTabBAndHomeCloseTheApp() {
        prefs.edit().putString("nome_jogador", "Rui").commit();
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_HOME}) {
            // Each key gets a fresh activity, because the one before has already finished.
            SplashScreen splash = launch();
            assertTrue(splash.onKeyUp(key, null));
            assertTrue(splash.isFinishing());
        }
        // Any other key is not consumed.
        assertFalse(launch().onKeyUp(KeyEvent.KEYCODE_A, null));
    }
}
