// Stand-in for the Play Games v2 SDK's loaded result: a is the player's scores on a leaderboard
// (R1.a_2), null when the player has none.
package M1;

public final class a_2 {
    public final R1.a_2 a;

    public a_2(R1.a_2 a) {
        this.a = a;
    }
}
