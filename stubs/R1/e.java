// Stand-in for the Play Games v2 SDK's leaderboard score: N() is the raw score.
package R1;

public final class e {
    private final long rawScore;

    public e(long rawScore) {
        this.rawScore = rawScore;
    }

    public long N() {
        return rawScore;
    }
}
