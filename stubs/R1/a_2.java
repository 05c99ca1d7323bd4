// Stand-in for the Play Games v2 SDK's leaderboard score buffer: G() lists the scores (R1.e).
package R1;

import java.util.List;

public final class a_2 {
    private final List<e> scores;

    public a_2(List<e> scores) {
        this.scores = scores;
    }

    public List<e> G() {
        return scores;
    }
}
