// Stand-in for the Play Games SDK's frozen player profile: a copy of a Profile's values that
// outlives its data row, with the equality and text shared by all profiles.
package app.signin;

public final class FrozenSignInEntity {
    public final int version;
    public final String email;
    public final String displayName;
    public final String photoUrl;

    public FrozenSignInEntity(Profile profile) {
        version = profile.getVersion();
        email = profile.getEmail();
        displayName = profile.getDisplayName();
        photoUrl = profile.getPhotoUrl();
    }

    public static boolean entityEquals(Profile profile, Object obj) {
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile other = (Profile) obj;
        return profile == other || profile.getVersion() == other.getVersion()
                && java.util.Objects.equals(profile.getEmail(), other.getEmail())
                && java.util.Objects.equals(profile.getDisplayName(), other.getDisplayName())
                && java.util.Objects.equals(profile.getPhotoUrl(), other.getPhotoUrl());
    }

    public static String entityToString(Profile profile) {
        return "Profile{version=" + profile.getVersion() + ", email=" + profile.getEmail()
                + ", displayName=" + profile.getDisplayName() + ", photoUrl=" + profile.getPhotoUrl() + "}";
    }
}
