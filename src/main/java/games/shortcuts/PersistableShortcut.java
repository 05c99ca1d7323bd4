/*
 * Parcelable shortcut record with an id, a PersistableBundle of extras and two optional flags,
 * written in the SafeParcel format under field ids 1 to 4 between a begun and a finished object
 * header; CREATOR is the factory that rebuilds it.
 */
package games.shortcuts;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PersistableShortcut extends AbstractSafeParcelable {
	public final String shortcutId;
	public final PersistableBundle extras;
	public final Boolean longLived;
	public final Boolean enabled;
	public static final Parcelable.Creator<PersistableShortcut> CREATOR = new ShortcutCreator(25);
	
	public PersistableShortcut(String id, PersistableBundle extras, Boolean longLived, Boolean enabled) {
		shortcutId = id;
			this.extras = extras;
				this.longLived = longLived;
					this.enabled = enabled;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		
		SafeParcelWriter.writeString(parcel, 1, this.shortcutId, false);
			SafeParcelWriter.writeParcelable(parcel, 2, this.extras, flags, false);
    // A null Boolean writes no field, so an unset flag is absent from the parcel rather than sent
    // as false; fields 1 and 2 are likewise left out when null because their last argument is
    // false.
    if (this.longLived != null) {
					SafeParcelWriter.writeBoolean(parcel, 3, this.longLived.booleanValue());
				}
			if (this.enabled != null) {
						SafeParcelWriter.writeBoolean(parcel, 4, this.enabled.booleanValue());
					}
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
