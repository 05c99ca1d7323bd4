package games.shortcuts;

import A1.m_2;

import E1.a_2;

import T0.f_2;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are written under ids 1 to 5 in declaration order.
 */
public final class ShortcutInfo extends a_2 {
	public final long shortcutId;
	public final String shortLabel;
	public final int rank;
	public final ComponentName activity;
	public final String action;
	public static final Parcelable.Creator<ShortcutInfo> CREATOR = new m_2(26);
	
	public ShortcutInfo(long id, String label, int rank, ComponentName activity, String action) {
		this.shortcutId = id;
			this.shortLabel = label;
				this.rank = rank;
					this.activity = activity;
						this.action = action;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = f_2.a0(parcel, 20293);
		
		// Each d0 header states the payload size, 8 bytes for the long and 4 for the int. It must
		// match the write that follows it.
		f_2.d0(parcel, 1, 8);
  		  parcel.writeLong(this.shortcutId);
    		f_2.V(parcel, 2, this.shortLabel);
      		f_2.d0(parcel, 3, 4);
        		parcel.writeInt(this.rank);
          		f_2.U(parcel, 4, this.activity, flags);
            		f_2.V(parcel, 5, this.action);
		f_2.c0(parcel, headerStart);
	}
}
