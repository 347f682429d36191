/*
 * One model's row in the technical screen's summary of remembered translations: the summed hits
 * (how often they were read back) and the number of stored lines, as LineStats.
 */
package unnamed;

public final class HitCount extends LineStats {
    public HitCount(long hits, int rows) {
        super(hits, rows);
    }
}
