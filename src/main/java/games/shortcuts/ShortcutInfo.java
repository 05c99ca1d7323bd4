/*
 * Parcelable shortcut entry holding a numeric id, a short label, a rank, a target activity and an
 * action, written in the SafeParcel format under field ids 1 to 5 between a begun and a finished
 * object header; CREATOR is the factory that rebuilds it.
 */
package games.shortcuts;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ShortcutInfo extends AbstractSafeParcelable {
	public final long shortcutId;
	public final String shortLabel;
	public final int rank;
	public final ComponentName activity;
	public final String action;
	public static final Parcelable.Creator<ShortcutInfo> CREATOR = new ShortcutCreator(26);
	
	public ShortcutInfo(long id, String label, int rank, ComponentName activity, String action) {
		this.shortcutId = id;
			this.shortLabel = label;
				this.rank = rank;
					this.activity = activity;
						this.action = action;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		
		// The long id and the int rank are always written, so 0 is sent as 0; the label, activity
		// and action are left out when null because of the false last argument.
		SafeParcelWriter.writeLong(parcel, 1, this.shortcutId);
    		SafeParcelWriter.writeString(parcel, 2, this.shortLabel, false);
      		SafeParcelWriter.writeInt(parcel, 3, this.rank);
          		SafeParcelWriter.writeParcelable(parcel, 4, this.activity, flags, false);
            		SafeParcelWriter.writeString(parcel, 5, this.action, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
