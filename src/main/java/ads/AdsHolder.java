package ads;

import android.app.Activity;

import app.config.AdConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one ad request the banners load and the interstitial that showAd shows.
 */
public final class AdsHolder {
    public static final AdRequest adRequest = new AdRequest();
    public static InterstitialAd interstitial;

    private AdsHolder() {
    }

    /**
     * Loads the interstitial ahead of its showing.
     */
    public static void initAds(Activity activity) {
        interstitial = new InterstitialAd(AdConfig.adId, adRequest);
        AdConfig.state = 1;
    }

    /**
     * Shows the loaded interstitial, loading one first when none is; each is shown once.
     */
    public static void showAd(Activity activity) {
        if (interstitial == null) {
            initAds(activity);
        }
        interstitial.show(activity);
        interstitial = null;
        AdConfig.state = 2;
    }
}
