/*
 * The timing of one logged call: its duration, the three value lists recorded with it and flags.
 */
package unnamed;

import java.util.List;

public final class TimingSummary {
    public final long duration;
    public final List firstValues;
    public final List secondValues;
    public final List thirdValues;
    public final int flags;

    public TimingSummary(ClientArgs args) {
        this.duration = args.duration;
        this.firstValues = (List) args.firstValues;
        this.secondValues = (List) args.secondValues;
        this.thirdValues = (List) args.thirdValues;
        this.flags = args.flags;
    }
}
