/*
 * The limits a dictionary upload is cut to: at most maxParts parts of at most partEntries entries.
 */
package unnamed;

public final class PartDefaults {
    public static final PartDefaults INSTANCE = new PartDefaults();
    public final int maxParts = DictionaryFile.MAX_PARTS;
    public final int partEntries = DictionaryFile.PART_ENTRIES;

    private PartDefaults() {
    }
}
