/*
 * Receiver for a points total read from a leaderboard or from the device.
 */
package app.tictactoe;

public interface ScoreListener {
    void setPoints(long points);
}
