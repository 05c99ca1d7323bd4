/*
 * One-argument Kotlin function that launches the Intent it receives through the stored activity's
 * startActivityForResult with request code 9004; mode 0 and every other mode take the identical
 * path.
 */
package game.ui;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartActivityFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final Activity activity;

    public StartActivityFunction(Activity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for a non-Intent argument, and checkNotNull throws
        // NullPointerException for null, so nothing is launched in either case.
        switch (mode) {
            case 0: {
                Intent intent = (Intent) o;
                Intrinsics.checkNotNull(intent);
                activity.startActivityForResult(intent, 9004);
                return Unit.INSTANCE;
            }
            default: {
                Intent intent = (Intent) o;
                Intrinsics.checkNotNull(intent);
                activity.startActivityForResult(intent, 9004);
                return Unit.INSTANCE;
            }
        }
    }
}
