/*
 * The log record ProtoLogger encodes: the event it carries (registered encoders write it).
 */
package unnamed;

public final class LogRecord {
    public final Object event;

    public LogRecord(Object event) {
        this.event = event;
    }
}
