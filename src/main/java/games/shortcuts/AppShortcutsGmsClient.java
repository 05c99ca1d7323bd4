/*
 * Connects to the games app-shortcuts service through the Play services GmsClient base. The base
 * binds with the start action and descriptor given here, then calls createServiceInterface to wrap
 * the binder it receives. The feature list names what the service must support.
 */
package games.shortcuts;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AppShortcutsGmsClient extends GmsClient<IInterface> {
	@Override
	public final IInterface createServiceInterface(IBinder iBinder) {
		AppShortcutsServiceProxy proxy = null;
        // A null binder yields a null proxy.
        if (iBinder != null) {
            // Asks the binder for a local object under the same descriptor string that
            // getServiceDescriptor returns.
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService");
            // A binder from this process returns its local interface directly. Otherwise a new
            // proxy sends calls across the binder.
            proxy = (AppShortcutsServiceProxy) ((queryLocalInterface instanceof AppShortcutsServiceProxy) ? queryLocalInterface : new AppShortcutsServiceProxy(iBinder, "com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService", 2));
        }
        return proxy;
	}

    @Override
    public final Feature[] getApiFeatures() {
        // Lists the one feature the service must offer.
        return new Feature[] { M1.n_2.a };
    }

    @Override
    public final String getServiceDescriptor() {
        // Must equal the descriptor queried in createServiceInterface, so change both together.
        return "com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService";
    }

    @Override
    public final String getStartServiceAction() {
        // The intent action used to find and bind the service; it is a different string from the
        // descriptor.
        return "com.google.android.gms.games.internal.appshortcuts.service.START";
    }
	
	/**
	 * Passes every argument unchanged to GmsClient.
	 */
	public AppShortcutsGmsClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
		super(context, looper, id, settings, callbacks, failureListener);
	}	
}
