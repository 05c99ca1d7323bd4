/*
 * Builds the game's main screen in one of two forms, chosen by GameSettings.isTvMode: a toolbar
 * with a navigation drawer and ads, or a plain button menu over an animated background. Both forms
 * use the same private SharedPreferences file, which holds the open counter, review flag,
 * difficulty, sound and fullscreen flags, scores and a cached country code. Drawer items, toolbar
 * options and key presses lead to a small set of actions: showing the game fragment, the settings
 * or about dialog, opening a tutorial video, or GameSettings.exitGame. Fields that only one branch
 * of onCreate sets are only read behind the matching isTvMode check, so that flag must keep its
 * value while the activity is alive.
 */
package eu.soltevo.jogodogalo.pro

import M1.n_2
import Z1.q_2
import ads.AdsHolder
import app.review.ActivityRef
import app.adapters.ListenerAdapter
import app.ui.DelayedRunnable
import app.ui.DialogClickListener
import app.ui.DismissDialogListener
import app.ui.StartActivityLambda
import app.ui.MainClickListener
import app.ui.ResetPreferencesListener
import app.tictactoe.TaskResultCallback
import game.ui.GameSettings
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import eu.soltevo.jogodogalo.pro.ui.game.GameFragment
import java.util.Locale

/**
 * Also serves as the drawer's item listener, so drawer taps arrive in onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Stays null in TV mode; every use sits behind a !isTvMode check and then uses !!.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Set only in the TV branch of onCreate and started only in TV mode, so the lateinit is never
     * read before it is assigned.
     */
    private lateinit var animationDrawable: AnimationDrawable
    private var fullScreen = false
    /**
     * Assigned only in the non-TV branch; onKeyUp touches it only when isTvMode is false.
     */
    private lateinit var toolbar: Toolbar
    private var playerName: String? = null
    private lateinit var textSubtitle: TextView
    /**
     * Sets up the chosen layout, wires its listeners, and may then start an in-app review. The
     * launching intent must carry extras, because both reads below use !! on them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Computed before any layout is chosen, because the menu items, buttons and layouts below
        // all depend on showExtraGameModes.
        GameSettings.showExtraGameModes = GameSettings.detectExtraGameModes(this, this)
        fullScreen = intent.extras!!.getBoolean("fullScreen")
        // Falls back to the localized human-player label when the intent has no name.
        playerName = intent.extras!!.getString("getNomeJogador", getString(R.string.jogador_humano))
        val pref = getSharedPreferences(
            "pref_game_com.example.jogodogalo",
            Context.MODE_PRIVATE
        )
        // Sets the flag once and never clears it. With NrOpens at 21 or more and no stored key, it
        // is saved as true; at 20 nothing happens. Once the key exists, this check is skipped on
        // later launches.
        if (!pref.contains("getPermissionOpens") && pref.getInt("NrOpens", 0) >= 21) GameSettings.saveBoolean(
            this,
            "getPermissionOpens",
            true
        )
        val window = window
        if (!GameSettings.isTvMode) {
            if (fullScreen) {
                // requestWindowFeature only works before setContentView, which is why the window
                // is configured before the layout is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.verde_escuro)
            }
            setContentView(R.layout.activity_main_drawer)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
            toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            drawerLayout = findViewById(R.id.drawer_layout)
            // The toggle draws the hamburger icon in the toolbar. syncState aligns that icon with
            // the drawer's current open or closed state.
            val mDrawerToggle = ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
            )
            drawerLayout?.addDrawerListener(mDrawerToggle)
            mDrawerToggle.syncState()
            val navigationView: NavigationView = findViewById(R.id.nav_view)
            navigationView.setNavigationItemSelectedListener(this)
            // Remove o tint do ícone para mostrar as cores reais
            navigationView.itemIconTintList = null
            // Without the extra modes, the hotseat and network entries are hidden. A null check
            // guards each one in case the menu lacks that id.
            if (!GameSettings.showExtraGameModes) {
                val nav_Menu = navigationView.menu
                val game_hotseat = nav_Menu.findItem(R.id.MenuItemPlayMultiPlayer)
                if (game_hotseat != null) game_hotseat.setVisible(false)
                val game_network = nav_Menu.findItem(R.id.MenuItemPlayNetwork)
                if (game_network != null) game_network.setVisible(false)
            }
            // The player name from the intent is shown in the first drawer header.
            val header = navigationView.getHeaderView(0)
            val textPlayerName = header.findViewById<TextView>(R.id.activity_main_nav_player_header_title)
            textPlayerName.text = playerName
            if (!GameSettings.isTvMode) {
                AdsHolder.initAds(this)
                // DelayedRunnable runs on its own background thread, not on the UI thread.
                Thread(DelayedRunnable(this, 1)).start()
            }
        } else {
            // In TV mode the layout variant depends on showExtraGameModes. Only the full variant
            // has the hotseat and network buttons, so their lookup below uses the same condition.
            if (GameSettings.showExtraGameModes) setContentView(R.layout.activity_main) else setContentView(R.layout.activity_main_gplay)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
            val btnPlay: Button = findViewById(R.id.MenuItemPlaySingle)
            val btnLearn = findViewById<Button>(R.id.MenuItemLearn)
            val btnAbout = findViewById<Button>(R.id.MenuItemAbout)
            val btnExit = findViewById<Button>(R.id.MenuItemExitGame)
            // Each button gets a MainClickListener with its own integer code. Across this class
            // the codes 0 to 11 are each used once.
            btnPlay.setOnClickListener(MainClickListener(this, 1))
            if (GameSettings.showExtraGameModes) {
                val btnPlayHotseat = findViewById<Button>(R.id.MenuItemPlayMultiPlayer)
                val btnPlayNetwork = findViewById<Button>(R.id.MenuItemPlayNetwork)
                btnPlayHotseat.setOnClickListener(MainClickListener(this, 2))
                btnPlayNetwork.setOnClickListener(MainClickListener(this, 3))
            }
            btnLearn.setOnClickListener(MainClickListener(this, 4))
            btnAbout.setOnClickListener(MainClickListener(this, 5))
            btnExit.setOnClickListener(MainClickListener(this, 6))
            textSubtitle = findViewById(R.id.subText)
            val backgroundLayout = findViewById<ImageView>(R.id.backgroundLayout)
            backgroundLayout.setBackgroundResource(R.drawable.backgroundlayout)
            // The cast needs the backgroundlayout drawable to be an animation list. The animation
            // starts later, in onWindowFocusChanged, not here.
            animationDrawable = backgroundLayout.background as AnimationDrawable
            textSubtitle.text = getString(R.string.app_name_splash)

        }
        val onReviewFinished = ActivityRef(this, 13)
        // A review is requested once NrOpens passes 7 (for example at 8) and isReviewDone is still
        // false. The outcome goes to TaskResultCallback together with the manager and ActivityRef.
        if (pref.getInt("NrOpens", 0) > 7 && !pref.getBoolean("isReviewDone", false)) {
            // Ask Google Play for an in-app review flow
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(TaskResultCallback(manager, 2, onReviewFinished))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (GameSettings.isTvMode) return true
        menuInflater.inflate(R.menu.main, menu)
        return true
    }


    /**
     * finishAndRemoveTask after destruction also removes the activity's task from the recent-apps
     * list.
     */
    public override fun onDestroy() {
        super.onDestroy()
        finishAndRemoveTask()
    }

    // ... (PORTUGUÊS) Menu, definições ou A mostram o menu da barra; voltar fecha a gaveta ou chama GameSettings.exitGame; Tab e Home abrem ou fecham a gaveta
    // ... (ENGLISH) Menu, settings or A show the toolbar menu; back keys close the drawer or call GameSettings.exitGame; Tab and Home toggle the drawer
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Every branch below returns true, so handled keys never reach the default handling. Other
        // keys fall through to super.
        when (keyCode) {
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_SETTINGS, KeyEvent.KEYCODE_BUTTON_A -> {
                if (!GameSettings.isTvMode) toolbar.showOverflowMenu()
                return true
            }

            KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                if (!GameSettings.isTvMode) {
                    // An open drawer absorbs the first back press; only a second press, or any
                    // press in TV mode, reaches exitGame.
                    if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout!!.closeDrawers()
                        return true
                    }
                }
                GameSettings.exitGame(this)
                return true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // This key can only close the drawer, never open it.
                if (!GameSettings.isTvMode) if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) drawerLayout!!.closeDrawers()
                return true
            }

            KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_HOME -> {
                if (!GameSettings.isTvMode) if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) drawerLayout!!.closeDrawers() else if (!drawerLayout!!.isDrawerOpen(GravityCompat.START)) drawerLayout!!.openDrawer(GravityCompat.START)
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Stores the chosen difficulty as 1, 2 or 3 under nivel_dificuldade. It does nothing for
     * unchecked events or for any other view id.
     */
    fun onRadioButtonClicked(view: View) {
        // Is the button now checked?
        val checked = (view as RadioButton).isChecked

        // Check which radio button was clicked
        when (view.getId()) {
            R.id.rb_dificuldade_muito_facil -> if (checked) {
                val sharedPreferences: SharedPreferences = getSharedPreferences(
                    "pref_game_com.example.jogodogalo",
                    Context.MODE_PRIVATE
                )
                val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
                editor?.putInt("nivel_dificuldade", 1)
                // commit writes synchronously and returns success. The !! is applied to that
                // Boolean result.
                editor?.commit()!!
            }

            R.id.rb_dificuldade_facil -> if (checked) {
                val sharedPreferences: SharedPreferences = getSharedPreferences(
                    "pref_game_com.example.jogodogalo",
                    Context.MODE_PRIVATE
                )
                val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
                editor?.putInt("nivel_dificuldade", 2)
                editor?.commit()!!
            }

            R.id.rb_dificuldade_dificil -> if (checked) {
                val sharedPreferences: SharedPreferences = getSharedPreferences(
                    "pref_game_com.example.jogodogalo",
                    Context.MODE_PRIVATE
                )
                val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
                editor?.putInt("nivel_dificuldade", 3)
                editor?.commit()!!
            }
        }
    }

    /**
     * Focus changes can arrive more than once. AnimationDrawable.start has no effect while the
     * animation is already running.
     */
    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (GameSettings.isTvMode) animationDrawable.start()
    }

    /**
     * Does nothing in TV mode or when the drawer is closed, so every screen action can call it
     * without checking.
     */
    fun closeDrawer() {
        if (!GameSettings.isTvMode) if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) drawerLayout!!.closeDrawers()
    }

    /**
     * Builds the about dialog from dialog_about. Its contents depend on TV mode and on the
     * extra-mode flag.
     */
    fun showAboutDialog() {
        val dialog = AlertDialog.Builder(this).setTitle(R.string.action_about)
            .setCancelable(true)
            .setIcon(R.drawable.jogo_galo_icon)
        val inflater = LayoutInflater.from(this)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val dialogView = inflater.inflate(
            R.layout.dialog_about, null
        )
        dialog.setView(dialogView)

        // Get view object
        val tvSplashTitle = dialogView.findViewById<TextView>(R.id.tvTituloSplash)
        val tvSplashVersao = dialogView.findViewById<TextView>(R.id.tvVersaoSplash)
        val tvSplashCopyrights = dialogView.findViewById<TextView>(R.id.tvCopyrightsSplash)
        val tvSplashTradutores = dialogView.findViewById<TextView>(R.id.tvTradutores)
        val tvSplashDesign = dialogView.findViewById<TextView>(R.id.tvSplashDesign)
        val tvGamesPlayed = dialogView.findViewById<TextView>(R.id.tvDaysSinceLastPlayed)
        val btn_play = dialogView.findViewById<Button>(R.id.btnDialogJogar)
        val btn_play_full = dialogView.findViewById<Button>(R.id.btnDialogJogarComPro)
        val btn_exit = dialogView.findViewById<Button>(R.id.btnDialogSair)
        // The dialog is created first, so its window exists and can be configured before show.
        val dialog_ = dialog.create()

        val window = dialog_.window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        // A fixed build label is appended to the localized splash text.
        val text_about = getString(R.string.splash_text) + " 2.241012.2334 (free)"
        tvSplashTitle.setText(getString(R.string.splash_title))
        tvSplashVersao.text = text_about
        tvSplashTradutores.text = getString(R.string.splash_translators)
        tvSplashDesign.text = "Jamie Doe"
        tvSplashCopyrights.text = "Alex Doe"
        if (!GameSettings.isTvMode) tvSplashCopyrights.setOnClickListener(
            MainClickListener(this, 7)
        ) else btn_play_full.visibility = View.GONE
        if (GameSettings.showExtraGameModes) {
            var daysGamesNumber = getSharedPreferences(
                "pref_game_com.example.jogodogalo",
                Context.MODE_PRIVATE
            ).getInt("daysSinceLastPlayed", 0)
            // Negative stored values are shown as 0. For example, -3 displays as 0 and 5 displays
            // as 5.
            if (daysGamesNumber < 0) daysGamesNumber = 0
            val tv_text = getString(R.string.date_since_game_played) + daysGamesNumber
            tvGamesPlayed.text = tv_text
        } else tvGamesPlayed.visibility = View.GONE
        btn_play.setOnClickListener(DialogClickListener(dialog_, this, 0))
        // A long press on the play button is handled separately from a normal click.
        btn_play.setOnLongClickListener(ResetPreferencesListener(this))
        btn_play_full.setOnClickListener(
            MainClickListener(this, 8)
        )
        btn_exit.setOnClickListener(
            DismissDialogListener(
                dialog_, 2
            )
        )

        // Only load the ad when there is an active network
        val connectivity =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivity.activeNetwork
        val networkCapabilities = connectivity.getNetworkCapabilities(activeNetwork)
        // An ad loads only when the active network reports capabilities and the app is not in TV
        // mode. Otherwise the AdView keeps its inflated visibility.
        if (networkCapabilities != null) if (!GameSettings.isTvMode) {
            val mAdView = dialogView.findViewById<AdView>(R.id.adViewDialog)
            mAdView.visibility = View.VISIBLE
            mAdView.loadAd(AdsHolder.adRequest)
        }
        // The animation style is set on the window attributes before show, so it already applies
        // to the opening animation.
        if (dialog_.window != null) dialog_.window!!.attributes
            .windowAnimations =
            R.style.DialogAnimation
        dialog_.show()
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun requestInAppReview(activity: MainActivity) {
            val gamesClient = n_2.a()

            // The request is built from the review request-code string and the value 1. On
            // completion, a StartActivityLambda wrapped in a ListenerAdapter handles the result.
            val request = q_2(
                activity.getString(R.string.request_code_review),
                1
            )
            gamesClient.i.b(request)
                .addOnCompleteListener(ListenerAdapter(StartActivityLambda(activity, 1), 2))
            // The drawer closes right away, without waiting for the task to finish.
            activity.closeDrawer()
        }
    }

    /**
     * Each call puts a new GameFragment in the host container, replacing whatever was there. The
     * commit is scheduled, not run immediately.
     */
    fun showGameFragment() {
        val fragment = GameFragment()
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.nav_host_fragment_activity_main, fragment)
        ft.commit()
        closeDrawer()
    }

    /**
     * Shows sound, fullscreen, difficulty, the score summary and reset and save buttons, each
     * prefilled from preferences, then closes the drawer.
     */
    fun showSettingsDialog() {
        val dialog = AlertDialog.Builder(this).setTitle(R.string.action_settings)
            .setCancelable(true)
            .setIcon(R.drawable.ic_action_settings)
        val inflater = LayoutInflater.from(this)

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val dialogView = inflater.inflate(R.layout.dialog_options, null)
        dialog.setView(dialogView)

        // Get view object
        val cb_sound: CheckBox = dialogView.findViewById(R.id.cb_som)
        val cb_fullscreen: CheckBox = dialogView.findViewById(R.id.cb_fullscreen)
        val tv_player_points = dialogView.findViewById<TextView>(R.id.tvPlayerPoints)
        val btnResetScore = dialogView.findViewById<Button>(R.id.btnClearPlayerPoints)
        val btnSaveSettings = dialogView.findViewById<Button>(R.id.btnDialogJogarComPro)
        val btnCancelDialogOptions = dialogView.findViewById<Button>(R.id.btnDialogSair)
        val rb_very_easy = dialogView.findViewById<RadioButton>(R.id.rb_dificuldade_muito_facil)
        val rb_easy = dialogView.findViewById<RadioButton>(R.id.rb_dificuldade_facil)
        val rb_hard = dialogView.findViewById<RadioButton>(R.id.rb_dificuldade_dificil)
        val pref = getSharedPreferences(
            "pref_game_com.example.jogodogalo",
            Context.MODE_PRIVATE
        )
        // Defaults to 3, so hard is preselected when no difficulty has been stored.
        val nivel_dif = pref.getInt("nivel_dificuldade", 3)
        val sound = pref.getBoolean("som", true)

        // Set points text
        val strScore =
            (getString(R.string.strings_resumo) + ": " + GameSettings.getStringPref(
                this, "nome_jogador", ""
            )
                    + ": " + pref.getLong("playerPoints", 0) + " " + getString(R.string.string_pontos)
                    + " - VS - " + getString(R.string.jogador_androide) + ": " + pref.getLong(
                "androidPoints", 0
            )
                    + " " + getString(R.string.string_pontos) + "\n" + getString(R.string.achievement) + ": " + (pref.getInt("achievementLevel", 1)))
        tv_player_points.setText(strScore)
        val dialog_ = dialog.create()

        val window = dialog_.window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        // The reset button can be hidden here or by the later network check. Once hidden, nothing
        // in this method shows it again.
        if (!GameSettings.showExtraGameModes) btnResetScore.visibility = View.GONE
        if (GameSettings.isTvMode) cb_fullscreen.visibility = View.GONE

        // sound
        if (sound) cb_sound.isChecked = true
        cb_sound.setOnClickListener(MainClickListener(this, 9))

        // Fullscreen
        if (pref.getBoolean("fullscreen", false)) cb_fullscreen.isChecked = true
        cb_fullscreen.setOnClickListener(
            MainClickListener(
                this, 10
            )
        )

        // Dificuldade
        when (nivel_dif) {
            1 -> rb_very_easy.isChecked = true
            2 -> rb_easy.isChecked = true
            3 -> rb_hard.isChecked = true
        }
        // The reset button stays visible only when a network is available, the extra modes are on,
        // and resetScoreHidden is false.
        if (!GameSettings.isNetworkAvailable(this) || !GameSettings.showExtraGameModes || GameSettings.resetScoreHidden) btnResetScore.visibility =
            View.GONE

        btnResetScore.setOnClickListener(
            MainClickListener(
                this, 11
            )
        )
        if (GameSettings.isTvMode) btnSaveSettings.visibility =
            View.GONE
        btnSaveSettings.setOnClickListener(
            MainClickListener(
                this, 0
            )
        )
        btnCancelDialogOptions.setOnClickListener(
            DismissDialogListener(
                dialog_, 0
            )
        )

        // The ad here depends on isNetworkAvailable, while the about dialog checks the active
        // network's capabilities instead.
        if (GameSettings.isNetworkAvailable(this)) if (!GameSettings.isTvMode) {
            val mAdView = dialogView.findViewById<AdView>(R.id.adViewDialog)
            mAdView.visibility = View.VISIBLE
            mAdView.loadAd(AdsHolder.adRequest)
        }
        if (dialog_.window != null) dialog_.window!!.attributes
            .windowAnimations =
            R.style.DialogAnimation
        dialog_.show()
        closeDrawer()
    }

    /**
     * Maps drawer items to actions. The result comes from super.onOptionsItemSelected, not from
     * whether an item was handled here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        when (id) {
            R.id.nav_play -> showGameFragment()
            // The hotseat entry opens the same fragment as single play.
            R.id.MenuItemPlayMultiPlayer -> showGameFragment()
            // Nothing happens for this entry when no network is available.
            R.id.MenuItemPlayNetwork -> if (GameSettings.isNetworkAvailable(this)) {
                // Check if you are using the right URL according with location
                var country = ""
                // The country is read from preferences once it has been stored. On the first run
                // it comes from the device locale: on Android N and later from the first entry of
                // the locale list, before that from Locale.getDefault. It is then saved, so later
                // locale changes are ignored.
                if (getSharedPreferences(
                        "pref_game_com.example.jogodogalo",
                        Context.MODE_PRIVATE
                    )
                        .contains("country")
                ) country = GameSettings.getStringPref(this, "country", "")!! else {
                    country = if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.N
                    ) LocaleList.getDefault()[0].country
                    else Locale.getDefault().country
                    val editor = GameSettings.getEditor(this)
                    editor?.putString("country", country)
                    editor?.commit()
                }
                // "PT" selects one of two videos depending on TV mode. Every other country,
                // including an empty code, gets the third.
                val url: String = if (country == "PT") {
                    if (!GameSettings.isTvMode) "https://videos.example/youtube_iframe.php?id=KPIz0VtEabo&orientation=h" else
                        "https://videos.example/youtube_iframe.php?id=OdWWkbg7Wmk"
                } else "https://videos.example/youtube_iframe.php?id=_ZTdZx1OThM"
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The handler check runs before any package is pinned. If the phone or TV YouTube
                // app has a launch intent, the view is sent to that app, with the phone app tried
                // first.
                if (i.resolveActivity(packageManager) != null) {
                    if (packageManager.getLaunchIntentForPackage("com.google.android.youtube")
                        != null
                    ) i.setPackage("com.google.android.youtube") else if (packageManager.getLaunchIntentForPackage(
                            "com.google.android.youtube.tv"
                        ) != null
                    ) i.setPackage("com.google.android.youtube.tv")
                    startActivity(i)
                } else {
                    // When no activity resolves the intent, an equivalent intent without a pinned
                    // package is started anyway.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }

            R.id.nav_share -> GameSettings.exitGame(this)
            R.id.nav_settings -> if (GameSettings.isNetworkAvailable(this)) showSettingsDialog()
            R.id.nav_about -> showAboutDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Toolbar overflow actions. About and exit return true, and unknown ids go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            R.id.MenuItemAbout -> {
                showAboutDialog()
                true
            }

            R.id.MenuItemExitGame -> {
                GameSettings.exitGame(this)
                true
            }

            // Uses the same country lookup, caching and video choice as the network drawer entry.
            // It returns true even when no network is available and nothing opens.
            R.id.MenuItemTutorial -> {
                if (GameSettings.isNetworkAvailable(this)) {
                    // Check if you are using the right URL according with location
                    val country: String
                    if (!getSharedPreferences(
                            "pref_game_com.example.jogodogalo",
                            Context.MODE_PRIVATE
                        )
                            .contains("country")
                    ) {
                        country = if (Build.VERSION.SDK_INT
                            >= Build.VERSION_CODES.N
                        ) LocaleList.getDefault()[0].country
                        else Locale.getDefault().country
                        val editor = GameSettings.getEditor(this)
                        editor?.putString("country", country)
                        editor?.commit()!!
                    } else country = GameSettings.getStringPref(this, "country", "")!!
                    val url: String = if (country == "PT") {
                        if (!GameSettings.isTvMode) "https://videos.example/youtube_iframe.php?id=KPIz0VtEabo&orientation=h" else
                            "https://videos.example/youtube_iframe.php?id=OdWWkbg7Wmk"
                    } else "https://videos.example/youtube_iframe.php?id=_ZTdZx1OThM"
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // This branch asks the package manager directly whether the intent resolves,
                    // and pins the YouTube or YouTube TV app in the same order as before.
                    if (packageManager.resolveActivity(i, 0) != null) {
                        if (packageManager.getLaunchIntentForPackage("com.google.android.youtube")
                            != null
                        ) i.setPackage("com.google.android.youtube") else if (packageManager.getLaunchIntentForPackage(
                                "com.google.android.youtube.tv"
                            ) != null
                        ) i.setPackage("com.google.android.youtube.tv")
                        startActivity(i)
                    } else {
                        // The fallback sets the URI through data instead of the constructor. The
                        // result is the same VIEW intent without a package.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
