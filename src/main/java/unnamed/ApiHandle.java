/*
 * The handle of a Play services API that a call is made through.
 */
package unnamed;

public interface ApiHandle {
}
