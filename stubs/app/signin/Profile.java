// Stand-in for the Play Games SDK's signed-in player profile: the values SignInEntity reads.
package app.signin;

import android.os.Parcelable;

public interface Profile extends Parcelable {
    Object freeze();

    String getDisplayName();

    String getEmail();

    String getPhotoUrl();

    int getVersion();
}
