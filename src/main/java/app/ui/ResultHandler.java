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
    public final Object history;
    public final Object owner;
    public final Object overrideCallback;

    public ResultHandler(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.type = i;
        this.owner = obj;
        this.history = obj2;
        this.overrideCallback = obj3;
    }

    @Override
    public final Object invoke(Object obj) {

        Unit unitValue = Unit.INSTANCE;

        switch (this.type) {
            case 0: {
                String str = (String) obj;

                MainActivity activity = (MainActivity) this.owner;

                // Shows the passed string as a short toast.
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                // Saves the signed-up email synchronously with commit, then closes the sign-up
                // dialog.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putString("user_email", (String) this.history);
                }
                Boolean bool = null;
                if (edit != null) {
                    bool = Boolean.valueOf(edit.commit());
                }

                ((AlertDialog) this.overrideCallback).dismiss();
                return unitValue;
            }
            default:
                return unitValue;
        }
    }
}
