/*
 * Robolectric tests that drive MainActivity through its drawer, toolbar overflow, TV layout,
 * settings and about dialogs, tutorial and network entries, and the timed ad. Each test builds the
 * activity with start(), which sets the static GameSettings.isTvMode before creation and then
 * drains the main looper. setUp and resetSharedState put the static flags back after each test, so
 * a test that switches them on does not leak into the next one. Connectivity is switched with
 * SplashScreenTest.network, and keys are sent by calling onKeyUp directly with a null event.
 */
package eu.soltevo.jogodogalo.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.MenuItem;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.MainClickListener;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import eu.soltevo.jogodogalo.pro.ui.game.GameFragment;

import game.ui.GameSettings;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests write values here before start() so the activity reads them on creation, and read back
     * here what the dialogs store.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(GameSettings.PREFS, 0);

    @Before
    public void setUp() {
        // ShadowMediaPlayer needs media info for each data source or preparing the player fails;
        // every source gets a duration of 1,000,000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1_000_000, 0));
        // The activity sets this static to true when it finds the Play Games launcher, as the TV
        // test shows. Resetting it keeps each test on the layout without the extra modes unless
        // the test installs that app.
        GameSettings.showExtraGameModes = false;
    }

    @After
    public void resetSharedState() {
        // start(true) and SplashScreen both set this static, and leaving it on would put later
        // tests on the TV layout.
        GameSettings.isTvMode = false;
    }

    private MainActivity start(boolean tv) {
        // This must be set before buildActivity, because the layout is chosen during creation and
        // the TV layout has no drawer.
        GameSettings.isTvMode = tv;
        // These extras match the ones SplashScreenTest checks that the start button passes.
        Intent intent = new Intent(app, MainActivity.class).putExtra("fullScreen", false)
                .putExtra("getNomeJogador", "Ana").putExtra("isFontExtraLarge", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs tasks posted during setup, such as the fragment transaction, before the test
        // inspects views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void idle() {
        // Two seconds of fake time run the delayed tasks that navigation and menu actions post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // the drawer slides in computeScroll, which only drawing calls
    private static void settle(DrawerLayout drawer) {
        // Twenty rounds of 50 ms give one second of fake time, with one computeScroll step each,
        // so the open or close animation finishes before the test checks it.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerShowsTheNameHidesExtrasPlaysAndKeysToggleAndExit() {
        MainActivity main = start(false);
        NavigationView nav = main.findViewById(R.id.nav_view);
        TextView header = nav.getHeaderView(0).findViewById(R.id.activity_main_nav_player_header_title);
        // The header shows the name from the getNomeJogador extra.
        assertEquals("Ana", header.getText().toString());
        // With showExtraGameModes false, the two extra play entries stay hidden.
        assertFalse(nav.getMenu().findItem(R.id.MenuItemPlayMultiPlayer).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.MenuItemPlayNetwork).isVisible());
        // Selecting play swaps a GameFragment into the host, and the transaction only commits once
        // the looper idles.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_play));
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main) instanceof GameFragment);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // left on the game's main-menu icon opens the drawer (DrawerKeyListener)
        assertTrue(main.findViewById(R.id.ic_main_menu).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.closeDrawer();
        settle(drawer);
        // With the drawer closed, TAB is consumed and opens it again.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_TAB, null));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first BACK only closes the open drawer. The second BACK, with the drawer already
        // closed, finishes the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, null);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START) || main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuKeyShowsTheToolbarsOverflow() {
        MainActivity main = start(false);
        // MENU is consumed and opens the toolbar's overflow popup, which shows after idling.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_MENU, null));
        idle();
        assertTrue(((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).isOverflowMenuShowing());
    }

    @Test
    public void tvModeShowsButtonsWithAnimatedBackgroundAndBackExits() {
        // without the Play Games app: the layout without the two extra buttons
        assertNull(start(true).findViewById(R.id.MenuItemPlayMultiPlayer));
        // the Play Games app turns the extra modes on: the layout with the two extra buttons
        ComponentName games = new ComponentName("com.google.android.play.games", "Main");
        // A MAIN/LAUNCHER filter makes the package manager report the app as launchable, and that
        // check is what switches the extra modes on at start.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(games);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(games, launcher);
        MainActivity main = start(true);
        assertTrue(GameSettings.showExtraGameModes);
        // The TV layout has no drawer, so the buttons sit directly in the activity.
        assertNull(main.findViewById(R.id.drawer_layout));
        AnimationDrawable background = (AnimationDrawable) ((ImageView) main.findViewById(R.id.backgroundLayout)).getBackground();
        // The animated background only starts on window focus, so focus is given before isRunning
        // is checked.
        main.onWindowFocusChanged(true);
        assertTrue(background.isRunning());
        main.findViewById(R.id.MenuItemAbout).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // The multiplayer button opens a choice dialog with a positive button.
        main.findViewById(R.id.MenuItemPlayMultiPlayer).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(choice.getButton(AlertDialog.BUTTON_POSITIVE));
        // With no drawer to close, one BACK finishes the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsStoreTheChoicesAndReadThemBack() {
        // The network is on so the settings dialog shows its ad banner.
        SplashScreenTest.network(app, true);
        prefs.edit().putLong("playerPoints", 4).commit();
        MainActivity main = start(false);
        main.showSettingsDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Each checkbox click is stored at once, with no confirm step. Sound starts checked and
        // fullscreen unchecked.
        dialog.findViewById(R.id.cb_som).performClick();
        dialog.findViewById(R.id.cb_fullscreen).performClick();
        assertFalse(prefs.getBoolean("som", true));
        assertTrue(prefs.getBoolean("fullscreen", false));
        // With no stored difficulty, the hard option is checked.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_dificuldade_dificil)).isChecked());
        dialog.findViewById(R.id.rb_dificuldade_muito_facil).performClick();
        // The easiest option stores level 1.
        assertEquals(1, prefs.getInt("nivel_dificuldade", 0));
        // The stored 4 points appear in the points label.
        assertTrue(((TextView) dialog.findViewById(R.id.tvPlayerPoints)).getText().toString().contains(": 4 "));
        // The reset button stays hidden while showExtraGameModes is false.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnClearPlayerPoints).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.adViewDialog).getVisibility());
        // Reopening the dialog reads the stored choices back into the controls.
        main.showSettingsDialog();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_dificuldade_muito_facil)).isChecked());
        assertFalse(((CheckBox) dialog.findViewById(R.id.cb_som)).isChecked());
        GameSettings.showExtraGameModes = true; // the Play Games app is there: the reset button shows
        main.showSettingsDialog();
        assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnClearPlayerPoints).getVisibility());
    }

    @Test
    public void aboutShowsVersionPlayOpensPlayerInfoLongPressClearsAndLinkOpens() {
        // The network is off, so the about dialog hides its ad.
        SplashScreenTest.network(app, false);
        // The stored -3 days shows as 0 in the about dialog.
        prefs.edit().putString("nome_jogador", "Ana").putInt("daysSinceLastPlayed", -3).commit();
        MainActivity main = start(false);
        GameSettings.showExtraGameModes = true;
        main.showAboutDialog();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // The version label ends with the app version and the free marker.
        assertTrue(((TextView) about.findViewById(R.id.tvVersaoSplash)).getText().toString().endsWith("2.241012.2334 (free)"));
        assertEquals("Days since last game: 0", ((TextView) about.findViewById(R.id.tvDaysSinceLastPlayed)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.adViewDialog).getVisibility());
        about.findViewById(R.id.tvCopyrightsSplash).performClick();
        assertEquals(Uri.parse("https://developer.example/links/"), shadowOf(main).getNextStartedActivity().getData());
        // A long press on play is consumed and removes the stored name.
        assertTrue(about.findViewById(R.id.btnDialogJogar).performLongClick());
        assertFalse(prefs.contains("nome_jogador"));
        // A plain click dismisses the about dialog and opens a dialog with an email input.
        about.findViewById(R.id.btnDialogJogar).performClick();
        assertFalse(about.isShowing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.emailInputLayout));
        main.showAboutDialog();
        about = ShadowAlertDialog.getLatestAlertDialog();
        about.findViewById(R.id.btnDialogSair).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void tutorialAndNetworkEntriesNeedANetworkStoreTheCountryOnceAndPreferYouTube() {
        SplashScreenTest.network(app, false);
        MainActivity main = start(false);
        // RoboMenuItem carries only an id, so the handlers run without an inflated menu.
        MenuItem tutorial = new RoboMenuItem(R.id.MenuItemTutorial);
        // With no network, neither the tutorial nor the network entry starts anything.
        main.onOptionsItemSelected(tutorial);
        main.onNavigationItemSelected(new RoboMenuItem(R.id.MenuItemPlayNetwork));
        assertNull(shadowOf(main).getNextStartedActivity());
        SplashScreenTest.network(app, true);
        // Once online, the tutorial starts a video intent and the detected country is stored.
        main.onOptionsItemSelected(tutorial);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("_ZTdZx1OThM"));
        assertEquals("US", prefs.getString("country", null));
        prefs.edit().putString("country", "PT").commit();
        // Registering YouTube with a launcher filter and an https VIEW filter lets the activity
        // resolve it.
        ComponentName youtube = new ComponentName("com.google.android.youtube", "Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(youtube);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(youtube, launcher);
        pm.addIntentFilterForActivity(youtube, view);
        main.onNavigationItemSelected(new RoboMenuItem(R.id.MenuItemPlayNetwork));
        // With YouTube resolvable, the video intent is sent straight to that package.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().contains("KPIz0VtEabo"));
        assertEquals("com.google.android.youtube", video.getPackage());
    }

    @Test
    public void theTimedAdShowsAfter200Seconds() throws InterruptedException {
        SplashScreenTest.network(app, true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The start time is taken before the activity exists, so the ad timer is measured from
        // here.
        long started = android.os.SystemClock.uptimeMillis();
        start(false);
        // This waits up to about 2 s of real time until the main looper holds a task due at least
        // 200 s after start, in case the timer is posted from another thread.
        for (int i = 0; i < 200 && looper.getLastScheduledTaskTime().toMillis() < started + 200_000; i++) Thread.sleep(10);
        // After 199 s nothing new has shown. Two more seconds, past 200 s, show exactly one more
        // dialog.
        looper.idleFor(Duration.ofSeconds(199));
        int shown = ShadowDialog.getShownDialogs().size();
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
