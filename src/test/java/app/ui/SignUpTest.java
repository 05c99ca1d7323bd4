package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import eu.soltevo.jogodogalo.pro.MainActivity;
import eu.soltevo.jogodogalo.pro.R;

import game.ui.BugReportRequest;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import reportserver.ReportServer;

/** The player-info dialog: its checks, the report it posts to the stand-in server, and the error snackbar. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private MainActivity activity;
    private AlertDialog dialog;
    private ReportServer server;

    @Before
    public void openDialog() throws Exception {
        server = new ReportServer(0);
        System.setProperty(BugReportRequest.URL_SETTING, server.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new DialogClickListener(new AlertDialog.Builder(activity).create(), activity, 0).onClick(null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(BugReportRequest.URL_SETTING);
    }

    private EditText field(int id) {
        return ((TextInputLayout) dialog.findViewById(id)).getEditText();
    }

    private void save(String email, String title, String message) {
        field(R.id.nameInputLayout).setText(email);
        field(R.id.emailInputLayout).setText(title);
        field(R.id.dateOfBirthInput).setText(message);
        dialog.findViewById(R.id.btnSave).performClick();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void emptyFieldsAndBadEmailShowTheirErrorsUntilEdited() {
        save("", "", "");
        String required = activity.getString(R.string.myGamesTextError);
        assertEquals(required, field(R.id.nameInputLayout).getError().toString());
        assertEquals(required, field(R.id.dateOfBirthInput).getError().toString());
        field(R.id.dateOfBirthInput).setText("x");
        assertNull(field(R.id.dateOfBirthInput).getError());
        save("ana.at.x.pt", "Ana", "Hello");
        assertEquals(activity.getString(R.string.email_error), field(R.id.nameInputLayout).getError().toString());
        assertNull(field(R.id.emailInputLayout).getError());
        assertTrue(dialog.isShowing() && server.reports.isEmpty());
    }

    @Test
    public void validFormReachesTheServerWhoseAnswerIsShownAndEmailStored() throws Exception {
        save("ana@x.pt", "Ana", "Olá & adeus");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Olá & adeus", server.reports.get(0).get("message"));
        assertEquals("ana@x.pt", server.reports.get(0).get("email"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Report 1 kept: ") && ShadowToast.getTextOfLatestToast().contains("ana@x.pt"));
        assertEquals("ana@x.pt", activity.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE).getString("user_email", null));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void serverDownGivesTheSnackbar() throws Exception {
        server.stop();
        save("ana@x.pt", "Ana", "Hello");
        waitFor(() -> dialog.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView text = dialog.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(text.getText().toString(), text.getText().toString().contains("NoConnectionError"));
        assertTrue(dialog.isShowing() && ShadowToast.getLatestToast() == null);
    }
}
