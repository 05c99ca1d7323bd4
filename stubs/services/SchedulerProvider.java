// Stand-in for the Play Games v2 SDK's per-application client provider: get(app) gives the one
// provider that games.GamesClient's clients are built on.
package services;

import android.content.Context;

public final class SchedulerProvider {
    public final Context application;

    private SchedulerProvider(Context application) {
        this.application = application;
    }

    public static SchedulerProvider get(Context application) {
        return new SchedulerProvider(application);
    }
}
