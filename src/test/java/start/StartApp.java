/*
 * Each screen is captured only after the main looper is idled, so posted work, fragment changes
 * and dialogs are in place. The report server's url is set as a system property before any
 * activity starts and stopped after the last capture. show lays the root view out at 720x1280,
 * draws it into a bitmap and writes the PNG next to a depth-first list of the visible non-empty
 * texts.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;

import eu.soltevo.jogodogalo.pro.MainActivity;
import eu.soltevo.jogodogalo.pro.R;
import eu.soltevo.jogodogalo.pro.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the Android host. Launches the app as the launcher would, presses START,
 * opens the game from the drawer and writes a picture and the visible texts of each screen to target/start/.
 * Run with `mvn -B -Pstart test` (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // the bug-report server stand-in on this machine, for the player-info dialog
        reportserver.ReportServer reports = new reportserver.ReportServer(0);
        System.setProperty(game.ui.BugReportRequest.URL_SETTING, reports.url());
        // Every media source gets a long duration and no preparation delay, so Robolectric's
        // player can prepare any sound the app loads.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1_000_000, 0));
        // The launcher intent comes from the package manager when it has one; otherwise an
        // equivalent MAIN/LAUNCHER intent aimed at SplashScreen is built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("eu.soltevo.jogodogalo.pro");
        if (launch == null) launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("eu.soltevo.jogodogalo.pro", SplashScreen.class.getName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog nameDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A name dialog is captured only when one is showing, and it is closed through its save
        // button before the splash itself is captured.
        if (nameDialog != null && nameDialog.isShowing()) {
            show(nameDialog.getWindow().getDecorView(), "1-name-dialog");
            nameDialog.findViewById(R.id.save_name_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(splash, "1-splash");

        splash.findViewById(R.id.startButton).performClick();
        // The START click only records the started intent in Robolectric, so MainActivity is built
        // from that intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "2-main");
        ((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        show(main, "2-main-drawer");

        NavigationView nav = main.findViewById(R.id.nav_view);
        // Selects the play item as a tap would, then idles so navigation to the game finishes.
        nav.getMenu().performIdentifierAction(R.id.nav_play, 0);
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "3-game");
        main.findViewById(R.id.bb_button).performClick();
        // The idle lets the click's move and anything it posts to the main looper run before the
        // capture.
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "4-game-first-move");
        reports.stop();
    }

    private void show(Activity activity, String name) throws Exception {
        show(activity.getWindow().getDecorView(), name);
    }

    private void show(View root, String name) throws Exception {
        // The config's 360dp x 640dp at xhdpi (2x) is 720x1280 pixels; EXACTLY specs force that
        // size to match the bitmap, whatever the decor view would choose.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(new File(out, name + ".txt"))) {
            texts(root, text);
        }
        System.out.println("start: wrote " + new File(out, name + ".png") + " and .txt");
    }

    private static void texts(View view, PrintWriter text) {
        // A view that is not VISIBLE is skipped with all its children, and a TextView is printed
        // only when its text is non-empty. Groups recurse in child order, so buttons, being
        // TextView subclasses, are listed too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
