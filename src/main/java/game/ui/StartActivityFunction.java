package game.ui;

import Q2.j_2;

import android.app.Activity;
import android.content.Intent;

import b3.l_2;

import c3.g_2;
import c3.h;

public final class StartActivityFunction extends h implements l_2 {
    public final int mode;
    public final Activity activity;

    public StartActivityFunction(Activity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object h(Object o) {
        // Both modes start the intent for result with request code 9004. onActivityResult must
        // check that code.
        switch (mode) {
            case 0: {
                Intent intent = (Intent) o;
                g_2.b(intent);
                activity.startActivityForResult(intent, 9004);
                return j_2.a;
            }
            default: {
                Intent intent = (Intent) o;
                g_2.b(intent);
                activity.startActivityForResult(intent, 9004);
                return j_2.a;
            }
        }
    }
}
