/*
 * The owner-only permissions of the dictionary upload queue's files (RefineDictionary).
 */
package unnamed;

public final class PermissionDefaults {
    public static final FileAttributeSource source = RefineDictionary.typeThree;

    private PermissionDefaults() {
    }
}
