/*
 * Decodes three kinds of safe parcels with one loop. Each field is stored in a six-slot array at
 * the index of its field id, and the slots then become constructor arguments for the kind's class.
 * The kind also picks the array type that newArray returns.
 */
package games.shortcuts;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the shortcut parcels by their field ids: kind 24 an AppShortcutList, 25 a
 * PersistableShortcut, 26 a ShortcutInfo. Unknown fields are skipped.
 */
public final class ShortcutCreator implements Parcelable.Creator {
    public final int kind;

    public ShortcutCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Six slots, so field ids 1 to 5 index the array directly and slot 0 stays unused; no
        // branch below accepts an id above 5.
        Object[] fields = new Object[6];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // For kind 24, id 2 has to be tested before the 1 to 4 range, which would otherwise
            // read it as a string list.
            if (kind == 24 && id == 2) {
                fields[id] = SafeParcelReader.createTypedList(parcel, header, ShortcutInfo.CREATOR);
            } else if (kind == 24 && id >= 1 && id <= 4) {
                fields[id] = SafeParcelReader.createStringList(parcel, header);
            } else if (kind == 25 && id == 1 || kind == 26 && (id == 2 || id == 5)) {
                fields[id] = SafeParcelReader.createString(parcel, header);
            } else if (kind == 25 && id == 2) {
                fields[id] = SafeParcelReader.createParcelable(parcel, header, PersistableBundle.CREATOR);
            } else if (kind == 25 && (id == 3 || id == 4)) {
                // Boxed Booleans let an absent field reach the constructor as null.
                fields[id] = SafeParcelReader.readBooleanObject(parcel, header);
            } else if (kind == 26 && id == 1) {
                fields[id] = SafeParcelReader.readLong(parcel, header);
            } else if (kind == 26 && id == 3) {
                fields[id] = SafeParcelReader.readInt(parcel, header);
            } else if (kind == 26 && id == 4) {
                fields[id] = SafeParcelReader.createParcelable(parcel, header, ComponentName.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading ended anywhere other than the end offset that the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 24:
                // Fields that never arrived stay null, so a missing list reaches the constructor
                // as null.
                return new AppShortcutList((ArrayList) fields[1], (ArrayList) fields[2], (ArrayList) fields[3], (ArrayList) fields[4]);
            case 25:
                return new PersistableShortcut((String) fields[1], (PersistableBundle) fields[2], (Boolean) fields[3], (Boolean) fields[4]);
            default:
                // An absent long or int becomes 0 instead of unboxing null. For example, a parcel
                // with only field 2 gives ShortcutInfo(0, text, 0, null, null).
                return new ShortcutInfo(fields[1] == null ? 0 : (Long) fields[1], (String) fields[2], fields[3] == null ? 0 : (Integer) fields[3], (ComponentName) fields[4], (String) fields[5]);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 24:
                return new AppShortcutList[size];
            case 25:
                return new PersistableShortcut[size];
            default:
                return new ShortcutInfo[size];
        }
    }
}
