/*
 * The shared empty list: the same as EmptyList, under the name its callers use.
 */
package unnamed;

public final class EmptyItemList extends EmptyList {
    public static final EmptyItemList INSTANCE = new EmptyItemList();
}
