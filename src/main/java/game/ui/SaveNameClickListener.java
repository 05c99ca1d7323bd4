/*
 * Saves a player name entered in a dialog and passes it on. Each click reads the layout's EditText
 * and stores the text in private shared preferences. It then shows a confirmation toast and calls
 * the game callback with the field's text read a second time. It dismisses the dialog last, so the
 * dialog stays open if an earlier step throws.
 */
package game.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import eu.soltevo.jogodogalo.pro.R;

import app.tictactoe.GameFragmentCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputLayout;

public final class SaveNameClickListener implements View.OnClickListener {
    public final Context context;
    public final TextInputLayout nameLayout;
    public final GameFragmentCallback gameCallback;
    public final AlertDialog dialog;

    public SaveNameClickListener(Context context, TextInputLayout textInputLayout, GameFragmentCallback gameFragmentCallback, AlertDialog alertDialog) {
        this.context = context;
        this.nameLayout = textInputLayout;
        this.gameCallback = gameFragmentCallback;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout textInputLayout = this.nameLayout;
        GameFragmentCallback gameFragmentCallback = this.gameCallback;
        EditText editText = textInputLayout.getEditText();
        // With no EditText in the layout, String.valueOf gets null and returns the text "null",
        // which is what would then be stored and passed on.
        String playerName = String.valueOf(editText != null ? editText.getText() : null);
        Context context = this.context;
        SharedPreferences.Editor editor = null;
        // The name is stored under "nome_jogador".
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE);
        // If no editor is obtained, the checkNotNull below throws NullPointerException before the
        // toast, the callback or the dismissal.
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putString("nome_jogador", playerName);
        }
        // commit writes synchronously. Intrinsics.checkNotNull gets its result, or null when no editor was obtained.
        Intrinsics.checkNotNull(editor != null ? Boolean.valueOf(editor.commit()) : null);
        Toast.makeText(context, context.getString(R.string.player_name_saved), Toast.LENGTH_SHORT).show();
        EditText currentEditText = textInputLayout.getEditText();
        gameFragmentCallback.invoke(String.valueOf(currentEditText != null ? currentEditText.getText() : null));
        this.dialog.dismiss();
    }
}
