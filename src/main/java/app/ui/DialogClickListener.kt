/*
 * Runs one of three dialog flows for a click, chosen by the action code, and casts owner and
 * target to the types that flow needs. Action 0 closes the current dialog and opens a
 * non-cancelable sign-up form, wiring its buttons and text watchers to other listeners. Action 1
 * builds a cancelable player-name dialog with a prefilled name and an optional banner ad. Any
 * other code resets the game board and dismisses the dialog. The secondary constructor fixes the
 * action to 2 and passes the dialog as owner and the fragment as target.
 */
package app.ui

import ads.AdsHolder
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import app.tictactoe.GameFragmentCallback
import com.google.android.gms.ads.AdView
import com.google.android.material.textfield.TextInputLayout
import eu.soltevo.jogodogalo.pro.MainActivity
import eu.soltevo.jogodogalo.pro.R
import eu.soltevo.jogodogalo.pro.ui.game.GameFragment
import game.ui.DismissClickListener
import game.ui.GameSettings
import game.ui.SaveNameClickListener

/**
 * owner, target and action must agree with each other, because onClick casts them without checks;
 * for example, action 0 with an owner that is not an AlertDialog throws ClassCastException.
 */
class DialogClickListener(val owner: KeyEvent.Callback, val target: Any, val action: Int): View.OnClickListener {

    constructor(owner: GameFragment, dialog: AlertDialog): this(dialog, owner, 2)

    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                val mainActivity = target as MainActivity
                val dialog = owner as AlertDialog
                // The old dialog is dismissed before the sign-up dialog is built, so the new one
                // replaces it rather than stacking on top of it.
                dialog.dismiss()

                val builder = AlertDialog.Builder(mainActivity)
                builder.setTitle(mainActivity.getString(R.string.player_info))
                // With setCancelable(false), back presses and outside touches do not close the
                // form, so closing depends on the listeners attached to its buttons.
                builder.setCancelable(false)
                builder.setIcon(R.drawable.face_o_can)
                val layout = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_signup_layout, null)
                builder.setView(layout)

                val nameInputLayout = layout.findViewById<TextInputLayout>(R.id.nameInputLayout)
                val nameEditText = nameInputLayout.editText
                val emailInputLayout = layout.findViewById<TextInputLayout>(R.id.emailInputLayout)
                val emailEditText = emailInputLayout.editText
                val dateOfBirthInput = layout.findViewById<TextInputLayout>(R.id.dateOfBirthInput)
                val dateOfBirthText = dateOfBirthInput.editText
                val save = layout.findViewById<Button>(R.id.btnSave)
                val cancel = layout.findViewById<Button>(R.id.cancel_button)

                val sharedPreferences = mainActivity.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                // The first field, which SignUpClickListener checks and stores as the e-mail, is
                // prefilled from the stored "user_email" value, and only when that key exists.
                if (sharedPreferences.contains("user_email")) {
                    nameEditText!!.setText(mainActivity.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE).getString("user_email", ""))
                }

                val d = builder.create()
                val win = d.window
                // win!! throws if the created dialog has no window; STATE_UNCHANGED leaves the
                // keyboard as it was when the dialog opens.
                win!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)

                cancel.setOnClickListener(DismissDialogListener(d, 1))

                // The save listener receives all three fields together with d and the inflated
                // layout, so it can read the input and act on this dialog.
                save.setOnClickListener(SignUpClickListener(nameEditText, emailEditText, dateOfBirthText, mainActivity, d, layout))

                // Each field gets its own ClearErrorWatcher, indexed 0, 1 and 2 in field order;
                // the safe calls skip any TextInputLayout that has no EditText.
                nameEditText?.addTextChangedListener(ClearErrorWatcher(nameEditText, 0))

                emailEditText?.addTextChangedListener(ClearErrorWatcher(emailEditText, 1))

                dateOfBirthText?.addTextChangedListener(ClearErrorWatcher(dateOfBirthText, 2))

                if (d.window != null) {
                    // The window animation is set before show(), so it already applies to the
                    // dialog's first appearance.
                    d.window!!.attributes.windowAnimations = R.style.DialogAnimation
                }
                d.show()
            }
            1 -> {
                val gameFragment = target as GameFragment
                val view1 = owner as View
                val context = view1.context
                // This callback, built with mode 0 for the fragment, is handed to the save
                // listener further down.
                val callback = GameFragmentCallback(gameFragment, 0)

                val builder = AlertDialog.Builder(context)
                builder.setTitle(context?.getString(R.string.select_player_name))
                builder.setCancelable(true)
                builder.setIcon(R.drawable.like)
                val layout = LayoutInflater.from(context).inflate(R.layout.dialog_name_layout, null)
                builder.setView(layout)
                // Besides this negative button, setCancelable(true) also lets a back press close
                // the dialog.
                builder.setNegativeButton(R.string.no, DismissClickListener())

                val save = layout.findViewById<Button>(R.id.save_name_button)
                val d = builder.create()
                val win = d.window
                win!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)

                val inputLayout = layout.findViewById<View>(R.id.nameInputLayout) as TextInputLayout
                val editText = inputLayout.editText
                // The banner is made visible and loaded only when canShowAds passes for this
                // context and adsDisabled is false; otherwise the layout's own visibility stays.
                if (GameSettings.canShowAds(context!!)) {
                    if (!GameSettings.adsDisabled) {
                        val adView = layout.findViewById<AdView>(R.id.adView)
                        adView!!.visibility = View.VISIBLE
                        adView.loadAd(AdsHolder.adRequest)
                    }
                }
                if (editText != null) {
                    // Prefills the stored "nome_jogador" preference and falls back to the
                    // localized default human player name.
                    editText.setText(GameSettings.getStringPref(context, "nome_jogador", context.getString(R.string.human_player_name)))
                }
                // Focus is requested before showSoftInput, which targets the focused input layout;
                // SHOW_IMPLICIT is only a hint, so the keyboard may stay hidden.
                inputLayout.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(inputLayout, InputMethodManager.SHOW_IMPLICIT)

                save.setOnClickListener(SaveNameClickListener(context, inputLayout, callback, d))

                GameSettings.animateButton(R.anim.diagonal_move, R.anim.diagonal_move_opposite, context, save)

                if (d.window != null) {
                    d.window!!.attributes.windowAnimations = R.style.DialogAnimation
                }
                d.show()
                // getButton is called after show(), when the dialog's button views exist, so the
                // purple color can be applied.
                val nButton = d.getButton(DialogInterface.BUTTON_NEGATIVE)
                nButton.setTextColor(Color.rgb(138, 43, 226))
            }
            else -> {
                val gameFragment = target as GameFragment
                val dialog = owner as AlertDialog
                // The board is reset first and the dialog is dismissed afterwards.
                gameFragment.resetBoard()
                dialog.dismiss()
            }
        }
    }
}
