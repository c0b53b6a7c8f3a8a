/*
 * Holds a score, a level and a text label as plain public fields, with no behaviour of its own.
 */
package app.audio;

public class ScoreHolder {
    public int score;
    public int level;
    public String label;
}
