package app.ui;

import android.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import eu.soltevo.jogodogalo.pro.MainActivity;
import eu.soltevo.jogodogalo.pro.R;

import game.ui.BugReportRequest;
import game.ui.FunctionHolder;

/**
 * Checks the sign-up form and, when every field is filled and the email is valid, sends a
 * BugReportRequest on a new RequestQueue.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText passwordField;
    public final View view;

    public SignUpClickListener(EditText editText, EditText editText2, EditText editText3, MainActivity mainActivity, AlertDialog alertDialog, View view) {
        this.emailField = editText;
        this.nameField = editText2;
        this.passwordField = editText3;
        this.activity = mainActivity;
        this.dialog = alertDialog;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int i = MainActivity.DEFAULT_VALUE;

        MainActivity activity = this.activity;

        // A null field becomes the text "null", length 4, so it counts as filled.
        String string = String.valueOf(this.emailField != null ? this.emailField.getText() : null);
        String string2 = String.valueOf(this.nameField != null ? this.nameField.getText() : null);
        String string3 = String.valueOf(this.passwordField != null ? this.passwordField.getText() : null);
        if (string.length() > 0 && string2.length() > 0 && string3.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(string).matches()) {
            // On success, ResultHandler type 0 shows the reply, stores this email and dismisses
            // the dialog.
            BugReportRequest bugReportRequest = new BugReportRequest(string, string2, string3, new FunctionHolder(0, new ResultHandler(activity, string, this.dialog, 0)), new FunctionHolder(1, new ActionLambda(activity, 0, this.view)));
            // Each valid click builds its own queue (disk cache, HTTP network) and starts its
            // dispatcher threads.
            RequestQueue requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
            requestQueue.add(bugReportRequest);
            return;
        }
        // Each bad field is flagged on its own so all errors show at once. An empty email gets the
        // generic error; a non-empty invalid one gets email_error.
        if (string.length() == 0) {
            EditText editText = this.emailField;
            if (editText != null) {
                editText.setError(activity.getString(R.string.myGamesTextError));
            }
        } else if (!Patterns.EMAIL_ADDRESS.matcher(string).matches()) {
            EditText editText2 = this.emailField;
            if (editText2 != null) {
                editText2.setError(activity.getString(R.string.email_error));
            }
        }
        if (string2.length() == 0) {
            EditText editText3 = this.nameField;
            if (editText3 != null) {
                editText3.setError(activity.getString(R.string.myGamesTextError));
            }
        }
        if (string3.length() == 0) {
            EditText editText4 = this.passwordField;
            if (editText4 != null) {
                editText4.setError(activity.getString(R.string.myGamesTextError));
            }
        }
    }
}
