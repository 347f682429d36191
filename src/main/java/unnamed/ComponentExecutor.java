/*
 * The component registry key of ML Kit's background executor, which also takes the client
 * components' log events (ClientComponents.logger), looked up when they are built.
 */
package unnamed;

public interface ComponentExecutor extends LogSink {
}
