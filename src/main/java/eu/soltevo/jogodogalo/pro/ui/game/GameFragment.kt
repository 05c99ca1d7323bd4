/*
 * Runs one screen of a tic-tac-toe game in which the player marks X and the device answers with
 * the digit 0, keeping the running win totals. onCreateView binds the nine cell buttons to a
 * Board, loads the name, difficulty and scores from the shared preferences file, and starts a
 * round through resetBoard. Cell listeners, makeComputerMove, updateBoard and refreshScoreboard
 * are then called back as play goes on. Sound players are created in onResume and released in
 * onPause, so every use of them depends on that pairing. Totals are kept in GameSettings and the
 * preferences, and are sent to leaderboards only when those are enabled and the user is signed in.
 */
package eu.soltevo.jogodogalo.pro.ui.game

import ads.AdsHolder
import app.ui.DialogClickListener
import app.ui.DismissDialogListener
import eu.soltevo.jogodogalo.pro.R
import app.tictactoe.Board
import app.tictactoe.CellClickListener
import app.tictactoe.DrawerKeyListener
import app.tictactoe.ExitClickListener
import app.tictactoe.GameFragmentCallback
import app.tictactoe.GameSetupTask
import app.tictactoe.LeaderboardLongPressListener
import services.AppHolder
import services.GamesCallback
import gamesapi.PlayerScore
import services.SchedulerProvider
import gamesqueries.ScoreQuery
import gamesrequests.AuthRequest
import app.signin.PlayGamesProvider
import game.ui.GameSettings
import app.adapters.ListenerAdapter
import com.google.android.gms.tasks.TaskExecutors

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdView

import java.util.Random
import java.util.concurrent.Executor

/**
 * ComponentCallbacks2 is implemented, but onTrimMemory has an empty body, so memory-trim
 * notifications change nothing here.
 */
class GameFragment : Fragment(), ComponentCallbacks2 {

    // Houses the logic, scores of the player and the android
    @JvmField var board: Board? = null

    // Score TextViews, game name and information relating to the player and android
    var playerPointsText: TextView? = null
    /**
     * Along with playerPointsText, this is rewritten by refreshScoreboard from the board's scores,
     * not from the preferences directly.
     */
    var androidPointsText: TextView? = null
    @JvmField var playerNameText: TextView? = null
    var playerSymbolText: TextView? = null
    var androidSymbolText: TextView? = null
    var tokenNumberText: TextView? = null

    // Sound effects objects
    @JvmField var mpBloop: MediaPlayer? = null
    @JvmField var mpPerder: MediaPlayer? = null
    @JvmField var mpEmpate: MediaPlayer? = null
    /**
     * Created in onCreateView so that the first resetBoard can already play it; onPause releases
     * it and sets it to null, and onResume recreates it only in that null case.
     */
    var mpVitoria: MediaPlayer? = null
    /**
     * Assigned only in onResume; any read before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mpFundo: MediaPlayer
    @JvmField var mpTap: MediaPlayer? = null

    // Checks if the user wants to remove ads
    var noAds: Boolean = false

    // Array with buttons referring to each box in the game
    @JvmField var buttons: Array<Button?> = emptyArray()

    // Whether sound is on or off
    var soundOn: Boolean = true

    /**
     * The order matters: the board must exist before the name, difficulty and scores are written
     * into it, and the scores must be in the board before refreshScoreboard copies them back into
     * GameSettings and the preferences.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_game, container, false)
        val appcontext = requireActivity() as AppCompatActivity

        // Return Main Menu on Onclick
        val ic_main_menu: ImageView = root.findViewById(R.id.ic_main_menu)
        ic_main_menu.setImageResource(R.drawable.ic_main_menu)

        playerPointsText = root.findViewById(R.id.txt_player_poins)
        androidPointsText= root.findViewById(R.id.txt_android_wins)
        playerNameText = root.findViewById(R.id.txt_garlic_token_left)
        playerSymbolText = root.findViewById(R.id.player_1)
        androidSymbolText = root.findViewById(R.id.android)

       //Fundo que identifica garlic token
        tokenNumberText = root.findViewById(R.id.txt_garlic_token_number)
        val commonboard: ImageView = root.findViewById(R.id.common_board)
        commonboard.setImageResource(R.drawable.common_board)



        // When true, the token name and count views are hidden further down and the cell text is
        // enlarged to 60sp.
        noAds = GameSettings.hasNoAds(root.context)
        // Initialize our array
        buttons = arrayOfNulls(9)

        //Associate X-Y Buttons with XML.Id
        buttons[0] = root.findViewById(R.id.aa_button)
        buttons[1] = root.findViewById(R.id.ab_button)
        buttons[2] = root.findViewById(R.id.ac_button)
        buttons[3] = root.findViewById(R.id.ba_button)
        buttons[4] = root.findViewById(R.id.bb_button)
        buttons[5] = root.findViewById(R.id.bc_button)
        buttons[6] = root.findViewById(R.id.ca_button)
        buttons[7] = root.findViewById(R.id.cb_button)
        buttons[8] = root.findViewById(R.id.cc_button)
        // A fresh Board on each view creation; any state from an earlier view is replaced by what
        // the preferences hold.
        board = Board()

        // Sound on/off preference
        soundOn = root.context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
            .getBoolean("som", true)


        // Load Player's Name
        board!!.name = GameSettings.getStringPref(
            root.context,
            "nome_jogador",
            root.context.getString(R.string.Player_default_gamename)
        )


        // Defaults to 3, the level at which makeComputerMove both takes wins and blocks the
        // player.
        board!!.difficulty = root.context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
            .getInt("nivel_dificuldade", 3)

        //Associate mediplayer with XML
        mpVitoria = MediaPlayer.create(activity, R.raw.vitoria)

        //Load score (if it is not the first game)
        if (!root.context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                .contains("playerPoints")
        ) {
            // Initialize tasks for the first game
            GameSettings.onFirstLaunch(
                appcontext,
                GameSetupTask(this, root, appcontext),
                GameSetupTask(this, 1, root)
            )
        } else {
            // A stored playerPoints key marks a game that has already run, so the totals are read
            // back instead of running the first-launch setup tasks.
            loadScores(root.context)
        }

        // Clears the cells and attaches the click listeners; if the preferences say the device won
        // last, it also places the first 0.
        resetBoard()

        // Show animations on main menu and fragment
        val animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        ic_main_menu.startAnimation(animFadeIn)
        commonboard.startAnimation(animFadeIn)


        // Return main menu when on click
        ic_main_menu.setOnClickListener(DialogClickListener(root, this, 1))


        // The menu icon and the board both take a LeaderboardLongPressListener, told apart by the
        // last argument, 0 here and 1 on the board.
        ic_main_menu.setOnLongClickListener(LeaderboardLongPressListener(root, appcontext, 0))

        // The drawer key handling is attached only outside debug mode.
        if (!GameSettings.DEBUG_MODE) {
            ic_main_menu.setOnKeyListener(DrawerKeyListener(appcontext))
        }

        if (noAds) {
            // without ads, hide the token info and enlarge the board
            playerNameText?.visibility = View.GONE
            tokenNumberText?.visibility = View.GONE

            for (button in buttons) {
                button?.textSize = 60f
            }
        }

        // Runs after loadScores or the first-launch branch, so the saved totals and the labels
        // match the board.
        refreshScoreboard(root.context)

        commonboard.setOnLongClickListener(LeaderboardLongPressListener(root, appcontext, 1))
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

// Libertar os sons e desligar a música de fundo
    override fun onPause() {
        super.onPause()
        // These players are created in onResume(), so this relies on onResume() having run before; otherwise the
        // !! throws.
        mpBloop!!.release()
        mpPerder!!.release()
        mpEmpate!!.release()
        mpTap!!.release()
        mpVitoria!!.release()
        // Setting this to null lets onResume tell that a new victory player is needed; a released
        // but non-null player would be reused.
        mpVitoria = null
        // soundOn holds the preference as read in onCreateView, while onResume reads it again each
        // time.
        if (soundOn) mpFundo.stop()
        mpFundo.release()
    }

    /**
     * Recreates every player that onPause released; the background track loops at a tenth of full
     * volume only when the sound preference is on.
     */
    override fun onResume() {
        super.onResume()
        mpBloop = MediaPlayer.create(activity, R.raw.bloop)
        mpPerder = MediaPlayer.create(activity, R.raw.perderv)
        mpEmpate = MediaPlayer.create(activity, R.raw.empate)
        mpTap = MediaPlayer.create(activity, R.raw.tap)
        mpFundo = MediaPlayer.create(activity, R.raw.fundo)
        // On the first resume the player built in onCreateView is still present, so a second one
        // is not created.
        if (mpVitoria == null) mpVitoria = MediaPlayer.create(activity, R.raw.vitoria)
        val soundEnabled = activity?.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)?.getBoolean("som", true)

        // Throws if activity is null, since the preference lookup then yields null.
        if (soundEnabled!!) {
            mpFundo.isLooping = true
            mpFundo.setVolume(0.1f, 0.1f)
            mpFundo.start()
        } else
            mpFundo.stop()
    }

    /**
     * The totals are written before super.onStop, so they reach the preferences even if the
     * process is stopped after this point.
     */
    override fun onStop() {
        val appcontext = requireContext()
        GameSettings.saveLong(
            appcontext,
            "playerPoints",
            GameSettings.playerPoints
        )
        GameSettings.saveLong(
            appcontext,
            "androidPoints",
            GameSettings.androidPoints
        )
        super.onStop()

        // Overriding the animation set in fragment
        val activity = activity as Activity
        val activityIntent = activity.intent
        if (activityIntent != null) {
            // A value of -1 means the extra is missing; if only one of the two is present, the
            // missing one becomes 0. For example, popEnter 5 with popExit absent gives
            // overridePendingTransition(5, 0).
            val popEnterId =
                activityIntent.getIntExtra("android-support-navigation:ActivityNavigator:popEnterAnim", -1)
            val popExitId =
                activityIntent.getIntExtra("android-support-navigation:ActivityNavigator:popExitAnim", -1)
            if (popEnterId != -1 || popExitId != -1) {
                activity.overridePendingTransition(
                    if (popEnterId == -1) 0 else popEnterId,
                    if (popExitId == -1) 0 else popExitId
                )
            }
        }
    }



    /**
     * Loads scores and overloads them into class objects
     */
    fun loadScores(context: Context) {
        // Missing keys read as 0, so both totals start at zero when nothing has been saved.
        GameSettings.playerPoints= context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE).getLong("playerPoints", 0L)
        GameSettings.androidPoints= context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE).getLong("androidPoints", 0L)
        board!!.playerScore = GameSettings.playerPoints
        board!!.opponentScore = GameSettings.androidPoints
    }


    /**
     * Plays the android's move: winning cell, then blocking cell (hardest level), else a random free cell
     */
    fun makeComputerMove() {
        // Works on the live cell array: each test writes a trial mark into a free cell, asks
        // checkWinner, and always puts the old value back before moving on.
        val game = board!!
        val cells = game.board
        // Stays -1 until one of the three searches picks a cell.
        var index = -1

        // Look for a cell that makes the android win
        if (game.difficulty >= 2) {
            // From level 2 up, a cell counts as free when it holds neither X nor 0. A checkWinner
            // result of 2 is taken as a device win, and the first such cell in index order is
            // chosen.
            for (i in 0 until 9) {
                val c = cells[i]
                if (c != 'X' && c != '0') {
                    cells[i] = '0'
                    if (game.checkWinner() == 2) {
                        cells[i] = c
                        index = i
                        break
                    }
                    cells[i] = c
                }
            }
        }

        // Look for a cell that would make the player win
        if (index == -1 && game.difficulty == 3) {
            // Only at level 3, and only when no winning cell was found: a free cell where a trial
            // X would make checkWinner return 1 is taken to block the player. For example, with X
            // in cells 0 and 1 and cell 2 free, index becomes 2.
            for (i in 0 until 9) {
                val c = cells[i]
                if (c != 'X' && c != '0') {
                    cells[i] = 'X'
                    if (game.checkWinner() == 1) {
                        cells[i] = c
                        index = i
                        break
                    }
                    cells[i] = c
                }
            }
        }

        // Otherwise pick a random free cell
        if (index == -1) {
            // Draws random indices from the board's Random until one lands on a cell that holds
            // neither mark.
            do {
                index = game.random!!.nextInt(9)
                val c = cells[index]
            } while (c == 'X' || c == '0')
        }

        val boardArray = board!!.board
        // The mark and the red 0 on the button are set only when the chosen cell holds exactly a
        // space.
        if (boardArray[index] == ' ') {  // Check if the cell is empty
            boardArray[index] = '0' // Set Android's symbol
            val buttonSelected = buttons[index]
            buttonSelected!!.text = '0'.toString()
            buttonSelected.setTextColor(Color.rgb(200, 0, 0)) // Color for Android
        }
    }

    /**
     * Clears the board of any marks and resets the buttons
     */
    fun resetBoard() {
        // Each round gets a new Random, which the random-move search in makeComputerMove uses.
        board!!.random = Random()
        for (i in 0 until 9) {
            board!!.board[i] = ' '
        }
        for (i in buttons.indices) {
            buttons[i]!!.text = ""
            buttons[i]!!.isEnabled = true
            // Listeners are re-attached with the cell index, which is the position in board.board,
            // so buttons must stay in the same order as the cells.
            buttons[i]!!.setOnClickListener(CellClickListener(this, i))
            buttons[i]!!.isSelected = true
            buttons[i]!!.requestFocus()
        }


        // When the stored vencedorAndroid flag is true, the device moves first in the new round; a
        // missing flag or a missing activity counts as false.
        if (activity?.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)?.getBoolean("vencedorAndroid", false) == true
        ) {
            makeComputerMove()
        }


        if (activity?.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                ?.getBoolean("som", true) == true
        ) {
            // Play the new game sound
            try {
                // An IllegalStateException from the player is swallowed, so the board is still
                // reset even when the sound cannot play.
                mpVitoria?.start()
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /**
     * Locks the finished board: the cells take no taps until resetBoard enables them again
     */
    fun updateBoard() {
        // The cells stay in this state until resetBoard enables them again.
        for (button in buttons) {
            button?.isEnabled = false
        }
    }

    /**
     * Updates the scoreboard with new information
     */
    fun refreshScoreboard(context: Context) {
        // Load scores
        GameSettings.playerPoints = board!!.playerScore
        // The board is the source here: its scores overwrite the GameSettings totals and are saved
        // before the labels are drawn.
        GameSettings.androidPoints = board!!.opponentScore
        GameSettings.saveLong(context, "playerPoints", GameSettings.playerPoints)
        GameSettings.saveLong(context, "androidPoints", GameSettings.androidPoints)
        playerPointsText!!.text = java.lang.String.valueOf(GameSettings.playerPoints)
        androidPointsText!!.text = java.lang.String.valueOf(GameSettings.androidPoints)
        playerNameText!!.text = java.lang.String.valueOf(board!!.name)
        playerSymbolText!!.text = " X "
        androidSymbolText!!.text = " 0 "

        // Leaderboard submission needs both the feature flag and a signed-in user; otherwise only
        // the local scoreboard is updated.
        if (!GameSettings.leaderboardsEnabled) {
            return
        }
        if (!GameSettings.isAuthenticated) {
            return
        }
        // Any failure while looking up the ids or submitting is swallowed, so the scoreboard shown
        // above stays as it is.
        try {
            val id = getString(R.string.leaderboard_player_wins_id)
            submitScore(this, context, id, GameSettings.playerPoints)
            val id_android = getString(R.string.leaderboard_android_wins_id)
            submitScore(this, context, id_android, GameSettings.androidPoints)
        } catch (e: Exception) {
        }
    }

    /**
     * Adds points to the specified leaderboard and provides reward
     */
    fun awardPoints(reward: Int, appcontext: Context, id: String) {
        // Only the board's score changes here; GameSettings and the labels catch up the next time
        // refreshScoreboard runs.
        board!!.playerScore += reward.toLong()
        Toast.makeText(appcontext, "+ $reward " + appcontext.getString(R.string.Reward_Toast), Toast.LENGTH_LONG)
            .show()
        // Overloading Leaderboard with new player score

        AppHolder.checkInitialized()
        // Two separate GamesCallback instances are built: the first runs the AuthRequest, the
        // second the ScoreQuery.
        val gamesCallback = GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0)
        gamesCallback.execute(AuthRequest(2, id, false))

        AppHolder.checkInitialized()
        val auth = GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0)

        // The success result is delivered on the main thread to a GameFragmentCallback for this
        // fragment through a ListenerAdapter.
        val task = auth.execute(ScoreQuery(10))
        task.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD, ListenerAdapter(GameFragmentCallback(this, 1), 5)

        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 is handled; the name and difficulty are read again from the
        // preferences so that changes made elsewhere take effect in the running game.
        if (requestCode == 0) {
            // Reload the player's name and difficulty level
            val context = activity
            // The name becomes null when the fragment has no activity.
            board!!.name = if (context != null) {
                val defaultName = context.getString(R.string.Player_default_gamename)
                context.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                    .getString("nome_jogador", defaultName)
            } else {
                null
            }
            val level = activity?.getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
                ?.getInt("nivel_dificuldade", 3)
            // The stored level is the number the settings dialog writes; any other value gives 3.
            if (level == 1) {
                board!!.difficulty = 1
            } else if (level == 2) {
                board!!.difficulty = 2
            } else {
                board!!.difficulty = 3
            }
        }
    }

    companion object {

        @JvmStatic
        fun submitScore(fragment: GameFragment, appcontext: Context, id: String, score: Long) {
            // Sends the score under the given leaderboard id through the Play Games client.
            val app = PlayGamesProvider.get()
            val playerScore = PlayerScore(id, score)
            // Throws if the games client is null.
            val games = app.gamesClient
            games!!.execute(playerScore)
        }

        @JvmStatic
        fun showAlertDialog(fragment: GameFragment, title: String, icon: Int, color: Int) {
            // Builds and shows a non-cancelable dialog from the dialog_continue layout, tinted
            // with the given color resource; nothing is shown if the fragment has no activity.
            var builder: AlertDialog.Builder
            val myContext = fragment.activity
            if (myContext != null) {
                builder = AlertDialog.Builder(myContext)
                val inflater =
                    LayoutInflater.from(myContext)
                val dialogLayout: View = inflater.inflate(R.layout.dialog_continue, null)
                val alertDialog: AlertDialog
                val backgroundColor = ContextCompat.getColor(
                    myContext,
                    color
                )
                dialogLayout.setBackgroundColor(backgroundColor)
                val btnYes = dialogLayout.findViewById<Button>(R.id.btnYes)
                val btnNo = dialogLayout.findViewById<Button>(R.id.btnNo)
                val btnNo2 = dialogLayout.findViewById<Button>(R.id.btn_no_noads)
                builder.setTitle(title)
                    .setIcon(icon)
                    .setView(dialogLayout)
                    .setCancelable(false)
                alertDialog = builder.create()
                val window = alertDialog.window
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

                val connectivityManager =
                    myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The banner is shown and loaded only when the active network reports capabilities
                // and debug mode is off.
                if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null) {
                    if (!GameSettings.DEBUG_MODE) {
                        val mAdView = dialogLayout.findViewById<AdView>(R.id.adView_alert)
                        mAdView!!.visibility = View.VISIBLE
                        mAdView.loadAd(AdsHolder.adRequest)
                    }
                }
                // The yes button hands control back to the fragment through DialogClickListener.
                btnYes.setOnClickListener(DialogClickListener(fragment, alertDialog))
                if (GameSettings.DEBUG_MODE) {
                    btnNo2!!.visibility = View.GONE
                }
                val exit = ExitClickListener(myContext, 0)
                // The no button first dismisses the dialog, then runs the exit listener.
                btnNo.setOnClickListener { DismissDialogListener(alertDialog, 3).onClick(it); exit.onClick(it) }

                // Animating alert dialog
                if (alertDialog.window != null) alertDialog.window!!.attributes.windowAnimations =
                    R.style.DialogAnimation

                alertDialog.show()
            }
        }
    }

    /**
     * Left empty, so no resources are freed when the system asks for memory.
     */
    override fun onTrimMemory(level: Int) {
    }
}
