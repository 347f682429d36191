/*
 * The state of the dictionary upload queue, kept in files/dict_submit/state.json: the number of
 * part files (total), the part numbers the server has accepted, and the number of entries.
 */
package unnamed;

import java.util.Set;

public final class SubmitState extends UploadProgress {
    public final int total;
    public final Set accepted;
    public final int entries;

    public SubmitState(int total, Set accepted, int entries) {
        super(total, accepted);
        this.total = total;
        this.accepted = accepted;
        this.entries = entries;
    }
}
