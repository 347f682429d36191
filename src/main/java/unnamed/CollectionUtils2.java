/*
 * The collection helpers of CollectionUtils under another name.
 */
package unnamed;

public abstract class CollectionUtils2 extends CollectionUtils {
}
