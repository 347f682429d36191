/*
 * The parsed glossary tables PromoTextFormatter looks words up in: cached (a Pair of the Russian
 * and the English TranslationTable), the glossary version they were read from and when that was
 * last checked. INSTANCE is the monitor under which they are read and replaced.
 */
package unnamed;

public final class DictionaryCache {
    public static final DictionaryCache INSTANCE = new DictionaryCache();
    public static Pair cached;
    public static long cachedVersion;
    public static long lastCheckTime;

    private DictionaryCache() {
    }
}
