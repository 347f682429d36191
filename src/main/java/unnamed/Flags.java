/*
 * Single process-wide Boolean switch; readers must treat null as not yet set.
 */
package unnamed;

// Shared flag read across threads; null until it is set.
public abstract class Flags
{
    public static volatile Boolean enabled;
}
