// Stand-in for the Play Games SDK's parcel helpers used by binder stubs.
package Z1;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class r_2 {
    /** Reads an object written with a presence flag: 0 is null. */
    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when the call's data was not all read. */
    public static void b(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
