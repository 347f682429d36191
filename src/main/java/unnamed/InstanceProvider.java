/*
 * Makes an instance when asked.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
