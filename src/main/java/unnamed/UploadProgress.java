/*
 * How far a dictionary upload got: the number of parts and the part numbers the server accepted.
 */
package unnamed;

import java.util.Set;

public abstract class UploadProgress {
    public final int totalParts;
    public final Set acceptedParts;

    protected UploadProgress(int totalParts, Set acceptedParts) {
        this.totalParts = totalParts;
        this.acceptedParts = acceptedParts;
    }
}
