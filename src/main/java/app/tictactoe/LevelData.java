/*
 * Immutable step of the achievement ladder: the wins needed at a level, the level itself, the
 * string resource for its achievement and the level that follows. Equality and hashing cover all
 * four fields.
 */
package app.tictactoe;

public final class LevelData {
    public final int victoryRequirement;
    public final int level;
    public final int achievementId;
    public final int nextLevel;

    public LevelData(int victoryRequirement, int level, int achievementId) {
        this.victoryRequirement = victoryRequirement;
        this.level = level;
        this.achievementId = achievementId;
        // Always one above level; for example, level 3 gives nextLevel 4, which CellClickListener
        // stores as the new achievementLevel.
        this.nextLevel = level + 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LevelData)) {
            return false;
        }
        LevelData other = (LevelData) o;
        return this.victoryRequirement == other.victoryRequirement && this.level == other.level && this.achievementId == other.achievementId && this.nextLevel == other.nextLevel;
    }

    @Override
    public int hashCode() {
        return (((((this.victoryRequirement * 31) + this.level) * 31) + this.achievementId) * 31) + this.nextLevel;
    }

    @Override
    public String toString() {
        return "LevelData(victoryRequirement=" + this.victoryRequirement + ", level=" + this.level + ", achievementId=" + this.achievementId + ", nextLevel=" + this.nextLevel + ')';
    }
}
