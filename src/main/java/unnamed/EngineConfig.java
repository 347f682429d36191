/*
 * The state of the running engine job that the message handler reads: cancelled is set when the\n * job is cancelled.
 */
package unnamed;

public final class EngineConfig {
    public volatile boolean cancelled;
}
