/*
 * One-argument Kotlin function. For type 0 it takes a String reply, shows it and saves the email
 * it was built with under "user_email" in the "pref_game_com.example.jogodogalo" preferences. It
 * then dismisses the dialog. Any other type does nothing, and both paths return Unit.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import eu.soltevo.jogodogalo.pro.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The fields mean different things per type. Type 0 holds the activity, the email and the dialog.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final int type;
    public final Object email;
    public final Object activity;
    public final Object dialog;

    public ResultHandler(Object activity, Object email, Object dialog, int type) {
        // Arity 1 matches Function1, whose invoke takes one argument.
        super(1);
        this.type = type;
        this.activity = activity;
        this.email = email;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {

        Unit unitValue = Unit.INSTANCE;

        switch (this.type) {
            case 0: {
                // Type 0 needs a String argument; any other type of argument throws
                // ClassCastException.
                String reply = (String) obj;

                MainActivity activity = (MainActivity) this.activity;

                // Shows the passed string as a short toast.
                Toast.makeText(activity, reply, Toast.LENGTH_SHORT).show();
                SharedPreferences sharedPreferences = activity.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE);
                // The put and the commit are each skipped when no preferences or editor is
                // available.
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putString("user_email", (String) this.email);
                }
                if (edit != null) {
                    // commit writes synchronously on the calling thread, so the email is stored
                    // before the dialog is dismissed.
                    edit.commit();
                }

                ((AlertDialog) this.dialog).dismiss();
                return unitValue;
            }
            default:
                return unitValue;
        }
    }
}
