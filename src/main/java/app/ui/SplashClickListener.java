/*
 * Click handler that moves from the splash screen to MainActivity. It passes the fullScreen and
 * extraLarge flags fixed at construction, plus the splash's playerName, as intent extras. It
 * starts the activity with a scene transition and then finishes the splash so Back does not return
 * to it.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import eu.soltevo.jogodogalo.pro.MainActivity;
import eu.soltevo.jogodogalo.pro.SplashScreen;

import kotlin.jvm.internal.Intrinsics;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashScreen splash;
    public final boolean fullScreen;
    public final boolean extraLarge;

    public SplashClickListener(SplashScreen splash, boolean fullScreen, boolean extraLarge) {
        this.splash = splash;
        this.fullScreen = fullScreen;
        this.extraLarge = extraLarge;
    }

    @Override
    public final void onClick(View view) {
        SplashScreen splashScreen = this.splash;
        Intrinsics.checkNotNullParameter(splashScreen, "this$0");
        Intent intent = new Intent(splashScreen, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared instead of a
        // second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fullScreen", this.fullScreen);
        // playerName is read at click time, so it reflects whatever value the splash holds then.
        intent.putExtra("getNomeJogador", splashScreen.playerName);
        intent.putExtra("isFontExtraLarge", this.extraLarge);
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(splashScreen);
        Bundle bundle = activityOptions.toBundle();
        splashScreen.startActivity(intent, bundle);
        splashScreen.finish();
    }
}
