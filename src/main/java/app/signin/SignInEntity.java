/*
 * Exposes one row of a DataHolder as a Profile, reading display name, email, photo URL and version
 * through the column names held in a ColumnSet. Absent or null cells read as null strings or a
 * version of -1. hashCode and the parcel form are built from these four values, while equals and
 * toString delegate to static helpers on FrozenSignInEntity.
 */
package app.signin;

import android.os.Parcel;

import columns.ColumnSet;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class SignInEntity extends EntityDataBuffer implements Profile {
    /**
     * Maps each profile field to its column name in the holder.
     */
    public final ColumnSet columns;

    public SignInEntity(DataHolder dataHolder, int row, ColumnSet columnSet) {
        super(dataHolder, row);
        this.columns = columnSet;
    }

    @Override
    public final Object freeze() {

        // Hands this row view to the FrozenSignInEntity constructor.
        return new FrozenSignInEntity(this);
    }

    @Override
    public final String getDisplayName() {

        return getNullableString(this.columns.displayName);
    }

    @Override
    public final String getEmail() {

        return getNullableString(this.columns.email);
    }

    @Override
    public final String getPhotoUrl() {

        return getNullableString(this.columns.photoUrl);
    }

    @Override
    public final int getVersion() {
        String column = this.columns.version;
        // Same absent-or-null test as getNullableString, but an int cannot be null, so -1 marks a
        // missing version.
        if (!hasColumn(column) || hasNull(column)) {
            return -1;
        }
        return getInteger(column);
    }

    @Override
    public final int describeContents() {

        return 0;
    }

    @Override
    public final boolean equals(Object obj) {

        return FrozenSignInEntity.entityEquals(this, obj);
    }

    @Override
    public final int hashCode() {

        // Hashes in the order version, email, display name, photo URL; a missing version
        // contributes -1 and a missing string contributes null.
        return Arrays.hashCode(new Object[]{Integer.valueOf(getVersion()), getEmail(), getDisplayName(), getPhotoUrl()});
    }

    @Override
    public final String toString() {

        return FrozenSignInEntity.entityToString(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int version = getVersion();
        String email = getEmail();
        String displayName = getDisplayName();
        String photoUrl = getPhotoUrl();
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 4 fix the layout that a reader of this parcel relies on.
        SafeParcelWriter.writeInt(parcel, 1, version);
        // With writeNull false, a null string is left out of the parcel instead of being written
        // as a null entry, so a reader finds that field absent.
        SafeParcelWriter.writeString(parcel, 2, email, false);
        SafeParcelWriter.writeString(parcel, 3, displayName, false);
        SafeParcelWriter.writeString(parcel, 4, photoUrl, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
