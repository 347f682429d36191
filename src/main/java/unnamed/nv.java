/*
 * The regular expression type (Regex) under the name some readers declare it with.
 */
package unnamed;

public interface nv {
}
