/*
 * Immutable record of one points achievement: the score that unlocks it, the preference key that
 * marks it as awarded, the string resource that names it and the points it grants.
 * CellClickListener builds a fixed list of these on each win. Equality and hashing cover all four
 * fields, so prefKey must be non-null.
 */
package app.tictactoe;

public final class AchievementData {
    public final int pointsRequired;
    public final String prefKey;
    public final int achievementId;
    public final int rewardPoints;

    public AchievementData(int pointsRequired, int achievementId, int rewardPoints, String prefKey) {
        this.pointsRequired = pointsRequired;
        this.prefKey = prefKey;
        this.achievementId = achievementId;
        this.rewardPoints = rewardPoints;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AchievementData)) {
            return false;
        }
        AchievementData other = (AchievementData) o;
        return this.pointsRequired == other.pointsRequired && this.prefKey.equals(other.prefKey) && this.achievementId == other.achievementId && this.rewardPoints == other.rewardPoints;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field. For example, (1,
        // "a", 2, 3) gives 1*31+97 = 128, then 128*31+2 = 3970, then 3970*31+3 = 123073.
        return (((((this.pointsRequired * 31) + this.prefKey.hashCode()) * 31) + this.achievementId) * 31) + this.rewardPoints;
    }

    @Override
    public String toString() {
        return "AchievementData(pointsRequired=" + this.pointsRequired + ", prefKey=" + this.prefKey + ", achievementId=" + this.achievementId + ", rewardPoints=" + this.rewardPoints + ')';
    }
}
