/*
 * Sign-up button handler that reads the email, name and password fields. When all three are filled
 * and the email matches Android's address pattern, it sends them in a BugReportRequest through a
 * Volley queue. The request carries two callbacks: a type 0 ResultHandler bound to the activity,
 * email and dialog, and an ActionLambda given the stored view. Otherwise each failing field gets
 * its own error text.
 */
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

public final class SignUpClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText passwordField;
    public final View view;

    public SignUpClickListener(EditText emailField, EditText nameField, EditText passwordField, MainActivity activity, AlertDialog dialog, View view) {
        this.emailField = emailField;
        this.nameField = nameField;
        this.passwordField = passwordField;
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        String email = String.valueOf(this.emailField != null ? this.emailField.getText() : null);
        String name = String.valueOf(this.nameField != null ? this.nameField.getText() : null);
        String password = String.valueOf(this.passwordField != null ? this.passwordField.getText() : null);
        if (email.length() > 0 && name.length() > 0 && password.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            BugReportRequest bugReportRequest = new BugReportRequest(email, name, password, new FunctionHolder(0, new ResultHandler(activity, email, this.dialog, 0)), new FunctionHolder(1, new ActionLambda(activity, 0, this.view)));
            // Each valid click builds its own queue (disk cache, HTTP network) and starts its
            // dispatcher threads.
            RequestQueue requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
            requestQueue.add(bugReportRequest);
            return;
        }
        // An empty email gets the generic error, and a non-empty email that fails the pattern gets
        // the email-specific one, never both. Any field that is null is skipped.
        if (email.length() == 0) {
            if (emailField != null) {
                emailField.setError(activity.getString(R.string.myGamesTextError));
            }
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (emailField != null) {
                emailField.setError(activity.getString(R.string.email_error));
            }
        }
        // Name and password are checked apart from the email, so one click can flag all three
        // fields at once.
        if (name.length() == 0) {
            if (nameField != null) {
                nameField.setError(activity.getString(R.string.myGamesTextError));
            }
        }
        if (password.length() == 0) {
            if (passwordField != null) {
                passwordField.setError(activity.getString(R.string.myGamesTextError));
            }
        }
    }
}
