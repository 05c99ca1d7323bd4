package app.review;

import android.content.Context;

import game.ui.GameSettings;

/**
 * The activity that asked for the in-app review, and what runs when the review flow ends: kind 13
 * marks the review as done, so that it is not requested again.
 */
public final class ActivityRef implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRef(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GameSettings.saveBoolean((Context) target, "isReviewDone", true);
    }
}
