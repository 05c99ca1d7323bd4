/*
 * Parcelable holder of four lists that writes itself in the SafeParcel format, each list under its
 * own field id between a begun and a finished object header; CREATOR is the Parcelable factory
 * that rebuilds it when it is read back.
 */
package games.shortcuts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.AbstractCollection;
import java.util.List;

public final class AppShortcutList extends AbstractSafeParcelable {
	public static final Parcelable.Creator<AppShortcutList> CREATOR = new ShortcutCreator(24);
	public final AbstractCollection firstList;
	public final AbstractCollection secondList;
	public final AbstractCollection thirdList;
	public final AbstractCollection fourthList;
	
	public AppShortcutList(List firstList, List secondList, List thirdList, List fourthList) {
		// Each List is cast to AbstractCollection, so a list type outside that hierarchy throws
		// ClassCastException here, while ArrayList and LinkedList pass.
		this.firstList = (AbstractCollection) firstList;
			this.secondList = (AbstractCollection) secondList;
				this.thirdList = (AbstractCollection) thirdList;
					this.fourthList = (AbstractCollection) fourthList;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Opens the object header; closed again by finishObjectHeader
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		
		// Field ids 1 to 4 are what the reading side matches on, so renumbering a field breaks
		// decoding.
		SafeParcelWriter.writeStringList(parcel, 1, (List) this.firstList, false);
			// Only the second list is written as a typed list; the others are string lists.
			SafeParcelWriter.writeTypedList(parcel, 2, (List) this.secondList, false);
			SafeParcelWriter.writeStringList(parcel, 3, (List) this.thirdList, false);
				SafeParcelWriter.writeStringList(parcel, 4, (List) this.fourthList, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
