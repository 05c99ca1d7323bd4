package games.shortcuts;

import A1.m_2;

import E1.a_2;

import T0.f_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;

public final class PersistableShortcut extends a_2 {
	public final String shortcutId;
	public final PersistableBundle extras;
	public final Boolean longLived;
	public final Boolean enabled;
	public static final Parcelable.Creator<PersistableShortcut> CREATOR = new m_2(25);
	
	public PersistableShortcut(String id, PersistableBundle extras, Boolean longLived, Boolean enabled) {
		shortcutId = id;
			this.extras = extras;
				this.longLived = longLived;
					this.enabled = enabled;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = f_2.a0(parcel, 20293);
		
		f_2.V(parcel, 1, this.shortcutId);
			f_2.U(parcel, 2, this.extras, flags);
    // A null Boolean is skipped, so field 3 or 4 is left out of the parcel rather than written as
    // false.
    if (this.longLived != null) {
					// Header for id 3 with a 4-byte payload, matching the single writeInt that
					// follows.
					f_2.d0(parcel, 3, 4);
						parcel.writeInt(this.longLived.booleanValue() ? 1 : 0);
				}
			if (this.enabled != null) {
						f_2.d0(parcel, 4, 4);
							parcel.writeInt(this.enabled.booleanValue() ? 1 : 0);
					}
		f_2.c0(parcel, headerStart);
	}
}
