/*
 * Schedules the upload of the events kept for a context (attempt counts from 1).
 */
package unnamed;

public interface WorkScheduler {
    void schedule(TransportContext context, int attempt);
}
