// Stand-in for the Play Games SDK's column names of a player's data row.
package columns;

public final class ColumnSet {
    public final String displayName;
    public final String email;
    public final String photoUrl;
    public final String version;

    public ColumnSet(String displayName, String email, String photoUrl, String version) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.version = version;
    }
}
