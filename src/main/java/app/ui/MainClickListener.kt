/*
 * Routes clicks from the main screen to activity actions, chosen by the integer code fixed at
 * construction. Codes 0 and 8 share the same handler. Codes 2 and 3 open a choice dialog whose
 * options are MainActivityAction instances with codes 4 and 5 or 6 and 7. Codes 9 and 10 save a
 * checkbox state to the shared preference file. Any other code starts a games-service task.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import eu.soltevo.jogodogalo.pro.MainActivity
import eu.soltevo.jogodogalo.pro.R
import game.ui.GameSettings
import services.AppHolder
import services.GamesCallback
import games.GamesClient

class MainClickListener(val activity: MainActivity, val action: Int): View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {
            0 -> GameSettings.handleMainAction(activity)
            1 -> activity.showGameFragment()
            2 -> GameSettings.showChoiceDialog(activity, MainActivityAction(activity, 4), MainActivityAction(activity, 5))
            3 -> GameSettings.showChoiceDialog(activity, MainActivityAction(activity, 6), MainActivityAction(activity, 7))
            4 -> activity.showSettingsDialog()
            5 -> activity.showAboutDialog()
            6 -> GameSettings.exitGame(activity)
            7 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://developer.example/links/")
                // FLAG_ACTIVITY_NEW_TASK opens the link viewer in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            8 -> GameSettings.handleMainAction(activity)
            9 -> {
                // Codes 9 and 10 require the clicked view to be a CheckBox; the cast throws on any
                // other view.
                val checkBox = view as CheckBox
                val value = checkBox.isChecked
                val preferences = activity.getSharedPreferences("pref_game_com.example.jogodogalo",
                        Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor? = preferences?.edit()
                editor?.putBoolean("som", value)
                // commit() writes synchronously, and the !! throws only if no editor was obtained.
                editor?.commit()!!
                // Only turning sound off shows the restart notice, while the fullscreen branch
                // shows its notice on every change.
                if (!value) {
                    Toast.makeText(activity, activity.getString(R.string.alert_restart), Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                val checkBox = view as CheckBox
                val value = checkBox.isChecked
                val preferences = activity.getSharedPreferences("pref_game_com.example.jogodogalo",
                        Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor? = preferences?.edit()
                editor?.putBoolean("fullscreen", value)
                editor?.commit()!!
                Toast.makeText(activity, activity.getString(R.string.alert_fullscreen), Toast.LENGTH_LONG).show()
            }
            else -> {
                // AppHolder is initialized before gamesSignInClient is read, and the cast throws
                // if its gamesClient is not a GamesClient.
                AppHolder.initialize(activity)
                val gamesClient = GameSettings.gamesSignInClient.gamesClient as GamesClient
                GamesClient.runTask(GamesCallback(gamesClient, 2))
            }
        }
    }
}
