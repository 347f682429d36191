/*
 * Holds one shared instance, plus a mutable value.
 */
package unnamed;

public final class InstanceHolder extends InstanceBase {

  /**
   * volatile makes a new instance visible to all threads.
   */
  public static volatile InstanceHolder instance;

  public Object value;
}
