/*
 * Zero-argument Kotlin function that runs one MainActivity action picked by type and always
 * returns Unit. Types 0 and 4 request an in-app review, and 1, 3, 5 and any other value launch
 * through AppHolder. Types 2 and 6 start a GamesCallback task mapped by a ConverterAdapter, hand
 * its completion to a ListenerAdapter and close the drawer.
 */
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

public final class MainActivityAction extends Lambda implements Function0 {
    public final int type;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int type) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        Unit unitValue = Unit.INSTANCE;
        // Read once into a local that every branch uses.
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
                // Checked first because the next line reads AppHolder.getApplication() to obtain
                // the scheduler.
                AppHolder.checkInitialized();
                PlayerNameTask playersDataTask = new GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0).map(new ConverterAdapter(10));
                ListenerAdapter listenerAdapter = new ListenerAdapter(new StartActivityLambda(activity, 0), 3);
                // The completion result goes to StartActivityLambda, delivered on the main thread. The
                // drawer closes after the task is started.
                playersDataTask.task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listenerAdapter);
                playersDataTask.execute();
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
            case 6: {
                // Same steps as type 2, with the same converter and listener arguments.
                AppHolder.checkInitialized();
                PlayerNameTask playersDataTask = new GamesCallback(SchedulerProvider.get(AppHolder.getApplication()), 0).map(new ConverterAdapter(10));
                ListenerAdapter listenerAdapter = new ListenerAdapter(new StartActivityLambda(activity, 0), 3);
                playersDataTask.task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listenerAdapter);
                playersDataTask.execute();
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
