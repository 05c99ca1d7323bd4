package eu.soltevo.jogodogalo.pro

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.ui.PlayerNameCallback
import app.ui.SplashClickListener
import game.ui.GameSettings
import dialogs.NameInputDialog
import services.AppHolder
import services.GamesCallback
import services.SchedulerProvider
import app.adapters.ListenerAdapter
import ads.AdsHolder
import factories.NavEntryFactory
import androidx.appcompat.app.AppCompatActivity

@SuppressLint("CustomSplashScreen")
class SplashScreen : AppCompatActivity() {
    /**
     * Assigned in onCreate before any window focus change can start it.
     */
    lateinit var splashAnimation: AnimationDrawable
    /**
     * Stays empty until a name is read from the preferences or saved in the first launch's name dialog.
     */
    @JvmField
    var playerName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Verificar se a preferência do modo ecrã completo está ativa (se necessário)
        val prefs = getSharedPreferences("pref_game_com.example.jogodogalo", Context.MODE_PRIVATE)
        val isFullScreen = prefs.getBoolean("fullscreen", false)
        val window = window
        if (isFullScreen) {
            // The title feature must be requested before setContentView below, or Android throws.
            // Fullscreen applies only when the saved preference is on.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // The result is stored globally, and service setup below runs only when it is true.
        GameSettings.servicesAvailable = GameSettings.checkServicesAvailable(this, this)
        if (GameSettings.servicesAvailable) {
            AppHolder.initialize(this)
            AppHolder.checkInitialized()
            val application = AppHolder.getApplication()
            GamesCallback(
                SchedulerProvider.get(application),
                0
            )
                .map(NavEntryFactory(10))
                .addListener(ListenerAdapter(this, 4))
        }
        // Set before setContentView so the content window is created with hardware acceleration.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        setContentView(R.layout.activity_splash_screen)

        // Configuração da animação de fundo
        val backgroundView = findViewById<ImageView>(R.id.imageView)
        backgroundView.setBackgroundResource(R.drawable.splash_screen)
        // The cast holds only because the background was just set to the splash_screen animation
        // drawable. Any other drawable there would throw ClassCastException.
        splashAnimation = backgroundView.background as AnimationDrawable

        // Detecção Android TV
        GameSettings.isTvMode = if (prefs.contains("isAndroidTV")) {
            // Já foi detectado e salvo anteriormente
            prefs.getBoolean("isAndroidTV", false)
        } else {
            // Primeira vez - detectar e salvar em cache
            val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
            // Detection runs only while the key is absent. Later launches reuse the cached value.
            val isTv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            GameSettings.saveBoolean(this, "isAndroidTV", isTv)
            isTv
        }

        // Carregar as animações de entrada
        val animation1 = AnimationUtils.loadAnimation(this, R.anim.splash_animation)
        val animation2 = AnimationUtils.loadAnimation(this, R.anim.name_animation)
        val buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_animation)
        val buttonStart = findViewById<Button>(R.id.startButton)
        val temaChox = findViewById<TextView>(R.id.TemaChox)
        val foxy = findViewById<TextView>(R.id.FoxyInicio)

        val isExtraLarge = GameSettings.isExtraLarge(this)

        // Verificar se o nome do jogador já existe nas preferências
        if (!prefs.contains("nome_jogador")) {
            // Se não houver nome guardado, assume-se que é a primeira vez que a app foi aberta
            val nameInputDialog = NameInputDialog(this, foxy)
            AppHolder.checkInitialized()
            val application = AppHolder.getApplication()
            GamesCallback(
                SchedulerProvider.get(application),
                0
            )
                .map(NavEntryFactory(11))
                .addListener(
                    PlayerNameCallback(
                        this, this,
                        nameInputDialog
                    )
                )
        } else {
            // Obter o nome guardado das preferências
            val defaultName = getString(R.string.fox_name)

            // Converter para String
            val storedName = GameSettings.getStringPref(
                this,
                "nome_jogador",
                defaultName
            )
            playerName = storedName.toString()

            // Atualizar o TextView

            val welcomeMessage = getString(R.string.welcome_player) + " " + playerName
            foxy.text = welcomeMessage

            // Exibir mensagem de boas-vindas
            Toast.makeText(
                this,
                welcomeMessage + "!",
                Toast.LENGTH_LONG
            ).show()
        }

        // Iniciar as animações
        temaChox.startAnimation(animation1)
        foxy.startAnimation(animation2)
        buttonStart.startAnimation(buttonAnimation)
        GameSettings.applyButtonColors(
            R.color.yellow,
            R.color.green,
            this,
            buttonStart
        )

        // Esconder ícone do botão
        if (isExtraLarge) {
            // Extra-large screens show the start button without its icon.
            buttonStart.setCompoundDrawables(null, null, null, null)
        }

        // Listener do botão "START"
        buttonStart.setOnClickListener(
            SplashClickListener(
                this,
                isFullScreen,
                isExtraLarge
            )
        )

        // Contar as aberturas da app e mostrar o anúncio
        if (GameSettings.canShowAds(this)) {
            // Opens are counted only when ads can be shown. A missing key counts from 0, so the
            // first counted open stores 1.
            GameSettings.putInt(prefs.getInt("NrOpens", 0) + 1, this, "NrOpens")
            AdsHolder.showAd(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying this screen also finishes the task and removes it from recents.
        finishAndRemoveTask()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Fecha a app com as teclas HOME, BACK, TAB, B e ESC
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK
            || keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_BUTTON_B
            || keyCode == KeyEvent.KEYCODE_ESCAPE
        ) {
            GameSettings.exitGame(this)
            // Returning true consumes these keys; all other keys go to the default handling.
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Starting the animation waits for window focus rather than onCreate. This runs on every focus
     * change, both gain and loss.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Iniciar a animação de fundo
        splashAnimation.start()
    }
}
