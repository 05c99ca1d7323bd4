package app.config

/**
 * The ad settings: the interstitial's unit id and its state (0 none, 1 loaded, 2 shown).
 */
object AdConfig {
    @JvmField
    val adId = "jogodogalo-interstitial"

    @JvmField
    var state = 0
}
