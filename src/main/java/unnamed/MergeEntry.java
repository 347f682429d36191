/*
 * One dictionary entry compared between the user's dictionary and an imported file: its key,
 * the user's translations by language (empty when the user has none) and the file's.
 * UnitNumberParser is the entry that also checks the numbers in the translations.
 */
package unnamed;

import java.util.Map;

public abstract class MergeEntry {
    public final String key;
    public final Map localValues;
    public final ValueMap remoteValues;

    protected MergeEntry(String key, Map localValues, ValueMap remoteValues) {
        this.key = key;
        this.localValues = localValues;
        this.remoteValues = remoteValues;
    }
}
