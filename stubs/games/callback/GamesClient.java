// Stand-in for the Play Games SDK's games service client: a GmsClient built from the sign-in
// options, with the listener the activity tracker feeds. It binds no service.
package games.callback;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.signin.SignInOptions;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import common.GamesListener;

public final class GamesClient extends GmsClient<IInterface> {
    public final SignInOptions options;
    public final ActivityCallback listener = new ActivityCallback();

    public GamesClient(Context context, Looper looper, ClientSettings settings, SignInOptions options, GamesListener callbacks, GamesListener failureListener) {
        super(context, looper, 1, settings, callbacks, failureListener);
        this.options = options;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.games.internal.IGamesService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.games.service.START";
    }
}
