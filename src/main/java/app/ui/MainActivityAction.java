package app.ui;

import adapters.ConverterAdapter;

import com.google.android.gms.tasks.TaskExecutors;

import eu.soltevo.jogodogalo.pro.MainActivity;

import g2.PlayerNameTask;

import app.adapters.ListenerAdapter;

import services.AppHolder;
import services.GamesCallback;
import services.SchedulerProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Types 0 and 4 request an in-app review. Types 2 and 6 load player data. Types 1, 3, 5 and any
 * other value launch through AppHolder.
 */
public final class MainActivityAction extends Lambda implements Function0 {
    public final int type;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        super(0);
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {

        Unit unitValue = Unit.INSTANCE;
        MainActivity activity = this.activity;

        switch (this.type) {
            case 0: {
                MainActivity.requestInAppReview(activity);
                return unitValue;
            }
            case 1: {
                AppHolder.launch(activity);
                return unitValue;
            }
            case 2: {
                int i = MainActivity.DEFAULT_VALUE;
                activity.getClass();
                // init runs before getApplication is read.
                AppHolder.checkInitialized();
                PlayerNameTask mapPlayersData$games_release = new GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0).map(new ConverterAdapter(10));
                ListenerAdapter listenerAdapter = new ListenerAdapter(new StartActivityLambda(activity, 0), 3);
                mapPlayersData$games_release.getClass();
                // The completion result goes to StartActivityLambda, delivered on the main thread. The
                // drawer closes after the task is started.
                mapPlayersData$games_release.task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listenerAdapter);
                mapPlayersData$games_release.execute();
                activity.closeDrawer();
                return unitValue;
            }
            case 3: {
                AppHolder.launch(activity);
                return unitValue;
            }
            case 4: {
                MainActivity.requestInAppReview(activity);
                return unitValue;
            }
            case 5: {
                AppHolder.launch(activity);
                return unitValue;
            }
            // Same steps as type 2, so changes must be made to both.
            case 6: {
                int i2 = MainActivity.DEFAULT_VALUE;
                activity.getClass();
                AppHolder.checkInitialized();
                PlayerNameTask mapPlayersData$games_release2 = new GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0).map(new ConverterAdapter(10));
                ListenerAdapter listenerAdapter2 = new ListenerAdapter(new StartActivityLambda(activity, 0), 3);
                mapPlayersData$games_release2.getClass();
                mapPlayersData$games_release2.task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listenerAdapter2);
                mapPlayersData$games_release2.execute();
                activity.closeDrawer();
                return unitValue;
            }
            default: {
                AppHolder.launch(activity);
                return unitValue;
            }
        }
    }
}
