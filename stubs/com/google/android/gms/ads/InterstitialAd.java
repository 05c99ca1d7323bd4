// Stand-in for Google Mobile Ads' full-screen (interstitial) ad (an ad service, not served here): no network;
// it keeps its unit id and request, and show opens a plain full-screen "Ad" dialog that a tap closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

public final class InterstitialAd {
    public final String adUnitId;
    public final AdRequest request;

    public InterstitialAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public Dialog show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setText("Ad");
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.show();
        return dialog;
    }
}
