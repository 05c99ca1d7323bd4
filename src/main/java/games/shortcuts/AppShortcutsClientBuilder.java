package games.shortcuts;

import D1.h;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import n.j1_2;

public final class AppShortcutsClientBuilder extends h {
	@Override
	public final IInterface p(IBinder iBinder) {
		AppShortcutsServiceProxy proxy = null;
        // A null binder yields a null proxy.
        if (iBinder != null) {
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService");
            // A binder from this process returns its local interface directly. Otherwise a new
            // proxy sends calls across the binder.
            proxy = (AppShortcutsServiceProxy) ((queryLocalInterface instanceof AppShortcutsServiceProxy) ? queryLocalInterface : new AppShortcutsServiceProxy(iBinder, "com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService", 2));
        }
        return proxy;
	}

    @Override
    public final z1.d_2[] r() {
        return new z1.d_2[] { M1.n_2.a };
    }

    @Override
    public final String v() {
        // Must equal the descriptor queried in p, so change both together.
        return "com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService";
    }

    @Override
    public final String w() {
        return "com.google.android.gms.games.internal.appshortcuts.service.START";
    }
	
	public AppShortcutsClientBuilder(Context context, Looper looper, int id, j1_2 settings, A1.h callbacks, A1.i_2 failureListener) {
		super(context, looper, id, settings, callbacks, failureListener);
	}	
}
