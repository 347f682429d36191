/*
 * The stored translations of one model: how many rows (lines) and how many times they were read
 * back (repeats), as TechActivity's summary shows them.
 */
package unnamed;

public class LineStats {
    public final long repeats;
    public final int lines;

    public LineStats(long repeats, int lines) {
        this.repeats = repeats;
        this.lines = lines;
    }
}
