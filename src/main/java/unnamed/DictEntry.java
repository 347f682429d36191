/*
 * One entry of a dictionary file: the Chinese label and its translations by language code.
 */
package unnamed;

import java.util.Map;

public final class DictEntry {
    public final String key;
    public final Map<String, String> values;

    public DictEntry(String key, Map<String, String> values) {
        this.key = key;
        this.values = values;
    }
}
