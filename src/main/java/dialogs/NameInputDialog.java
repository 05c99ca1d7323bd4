/*
 * Builds and shows a dialog with a name field prefilled with the given name. Its save button,
 * handled by this same object, stores the trimmed name, copies it to the splash screen and its
 * greeting, and closes the dialog. setPlayerName must run before any click, because onClick reads
 * the layout and the dialog that setPlayerName assigns.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import eu.soltevo.jogodogalo.pro.R;
import eu.soltevo.jogodogalo.pro.SplashScreen;

import game.ui.GameSettings;

/**
 * The first launch's name dialog: setPlayerName shows it with the given name; saving stores the
 * name under "nome_jogador" and greets the player in the splash's text.
 */
public final class NameInputDialog implements View.OnClickListener {
    public final SplashScreen splash;
    public final TextView greeting;
    /**
     * Null until setPlayerName assigns it; onClick needs both this and nameLayout to be set.
     */
    public AlertDialog dialog;
    public TextInputLayout nameLayout;

    public NameInputDialog(SplashScreen splash, TextView greeting) {
        this.splash = splash;
        this.greeting = greeting;
    }

    public final void setPlayerName(String playerName) {
        View layout = LayoutInflater.from(splash).inflate(R.layout.dialog_name_layout, null);
        nameLayout = layout.findViewById(R.id.nameInputLayout);
        EditText editText = nameLayout.getEditText();
        if (editText != null) {
            editText.setText(playerName);
        }
        Button save = layout.findViewById(R.id.save_name_button);
        save.setOnClickListener(this);
        // Not cancelable, so back and outside taps leave it open; here only the save button's
        // onClick dismisses it.
        dialog = new AlertDialog.Builder(splash).setTitle(R.string.select_player_name)
                .setIcon(R.drawable.like).setCancelable(false).setView(layout).create();
        // getWindow can return null, and then the dialog shows with the default animation.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.show();
    }

    @Override
    public final void onClick(View view) {
        EditText editText = nameLayout.getEditText();
        // Trimmed, so a name of only spaces counts as empty; a layout without an EditText also
        // gives an empty name.
        String playerName = editText != null ? editText.getText().toString().trim() : "";
        // An empty name falls back to the default name, as the name lookup does.
        if (playerName.isEmpty()) {
            playerName = splash.getString(R.string.player_name);
        }
        // commit writes at once, before the name reaches the splash screen, so a later read of the
        // key already sees the new name.
        GameSettings.getEditor(splash).putString("nome_jogador", playerName).commit();
        splash.playerName = playerName;
        greeting.setText(splash.getString(R.string.welcome_player) + " " + playerName);
        Toast.makeText(splash, splash.getString(R.string.player_name_saved), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
