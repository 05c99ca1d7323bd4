// Stand-in for the Play Games SDK's binder stub base: a local Binder under the given interface
// descriptor that hands each incoming call to dispatch (w1).
package J2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class a_2 extends Binder implements IInterface {
    public a_2(String descriptor, int kind) {
        attachInterface(this, descriptor);
    }

    /** Handles call code with its data; false when the code is unknown. */
    public abstract boolean w1(int code, Parcel data, Parcel reply);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        return w1(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
