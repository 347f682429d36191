/*
 * The texts of a plate by role (primary, translations ...), in the order they were put.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TextMap extends LinkedHashMap {
}
