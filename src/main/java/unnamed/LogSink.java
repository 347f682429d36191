/*
 * The component registry key of ML Kit's event log sink (ClientComponents.logger).
 */
package unnamed;

public interface LogSink {
}
