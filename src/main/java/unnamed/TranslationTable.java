/*
 * One language's side of the glossary: Chinese text to its translation.
 */
package unnamed;

import java.util.HashMap;

public final class TranslationTable {
    public final HashMap entries = new HashMap();
}
