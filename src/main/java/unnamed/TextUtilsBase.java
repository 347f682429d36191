/*
 * The base of the string helper classes (TextUtils2); it adds no members of its own.
 */
package unnamed;

public abstract class TextUtilsBase {
}
