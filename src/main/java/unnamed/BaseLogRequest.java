/*
 * A batch of log requests to upload; BatchedLogRequest holds the list.
 */
package unnamed;

public abstract class BaseLogRequest {
}
