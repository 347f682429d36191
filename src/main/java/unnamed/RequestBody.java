/*
 * The phrase list that the phrases screen offers to send: the phrases seen often enough (a list
 * of Phrase), how many lines were skipped, and the texts the user unticked before, which stay
 * unticked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public class RequestBody {
    public final ArrayList phrases;
    public final int skippedCount;
    public final Set excludedLabels;

    public RequestBody(ArrayList phrases, int skippedCount, Set excludedLabels) {
        this.phrases = phrases;
        this.skippedCount = skippedCount;
        this.excludedLabels = excludedLabels;
    }
}
