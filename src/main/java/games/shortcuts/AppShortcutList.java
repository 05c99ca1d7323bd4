package games.shortcuts;

import A1.m_2;

import E1.a_2;

import T0.f_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractCollection;
import java.util.List;

/**
 * Each list is written under its own field id, 1 to 4. Readers of the parcel tell the lists apart
 * by these ids.
 */
public final class AppShortcutList extends a_2 {
	public static final Parcelable.Creator<AppShortcutList> CREATOR = new m_2(24);
	public final AbstractCollection firstList;
	public final AbstractCollection secondList;
	public final AbstractCollection thirdList;
	public final AbstractCollection fourthList;
	
	public AppShortcutList(List firstList, List secondList, List thirdList, List fourthList) {
		// Each List is cast to AbstractCollection, so a List that is not one throws
		// ClassCastException here.
		this.firstList = (AbstractCollection) firstList;
			this.secondList = (AbstractCollection) secondList;
				this.thirdList = (AbstractCollection) thirdList;
					this.fourthList = (AbstractCollection) fourthList;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Opens the object header; closed again by c0
		int headerStart = f_2.a0(parcel, 20293);
		
		f_2.X(parcel, 1, (List) this.firstList);
			// Only the second list is written with Z; the others use X.
			f_2.Z(parcel, 2, (List) this.secondList);
			f_2.X(parcel, 3, (List) this.thirdList);
				f_2.X(parcel, 4, (List) this.fourthList);
		f_2.c0(parcel, headerStart);
	}
}
