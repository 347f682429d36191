/*
 * Where a translate model goes once loaded; it keeps the loaded model and the delay before the
 * loader looks for updates.
 */
package unnamed;

public final class ModelTarget {
    public Object loaded;
    public double delay;
}
