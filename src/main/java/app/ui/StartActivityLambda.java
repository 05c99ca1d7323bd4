/*
 * Launches the Intent it is invoked with for a result from the held MainActivity. It uses request
 * code 9003 when kind is 0 and 9004 for any other kind, so the two launches can be told apart in
 * the result handler.
 */
package app.ui;

import android.content.Intent;

import eu.soltevo.jogodogalo.pro.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartActivityLambda extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public StartActivityLambda(MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an Intent, or the cast throws.
                Intent intent = (Intent) obj;
                activity.startActivityForResult(intent, 9003);
                return Unit.INSTANCE;
            default:
                Intent intent2 = (Intent) obj;
                activity.startActivityForResult(intent2, 9004);
                return Unit.INSTANCE;
        }
    }
}
