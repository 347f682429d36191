/*
 * App stores with their installer package names. OTHER and NONE have null.
 */
package unnamed;

public enum Store {

    GOOGLE_PLAY("com.android.vending"),
    RUSTORE("ru.vk.store"),
    OTHER(null),
    NONE(null);

    Store(String s) {
        packageName = s;
    }

    public final String packageName;
}
