// Stand-in for the Play Games v2 SDK's player: k() is the display name.
package M1;

public final class g_2 {
    private final String name;

    public g_2(String name) {
        this.name = name;
    }

    public String k() {
        return name;
    }
}
