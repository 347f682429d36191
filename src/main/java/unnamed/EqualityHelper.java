/*
 * Null-safe equality (equal), read from ObjectUtils under the name these files use.
 */
package unnamed;

public abstract class EqualityHelper extends ObjectUtils {
}
