// Stand-in for the Play Games v2 SDK's sign-in result: a is whether the player is authenticated.
package M1;

public final class b_2 {
    public final boolean a;

    public b_2(boolean a) {
        this.a = a;
    }
}
