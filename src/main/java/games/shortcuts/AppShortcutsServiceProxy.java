/*
 * Binder proxy that passes its IBinder, descriptor and kind unchanged to its superclass.
 */
package games.shortcuts;

import X1.a_2;

import android.os.IBinder;

public final class AppShortcutsServiceProxy extends a_2 {
	
	public AppShortcutsServiceProxy(IBinder iBinder, String descriptor, int kind) {
       super(iBinder, descriptor, kind);
    }
}
