/*
 * List helpers (addAll, getOrNull, sortedWith ...) of CollectionUtils, under the name these files
 * use.
 */
package unnamed;

public abstract class ListHelpers extends CollectionUtils {
}
