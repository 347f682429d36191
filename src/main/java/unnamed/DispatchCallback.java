/*
 * Callbacks of the text detector, chosen by kind. Kind 25: the detections collected over the
 * last period are flushed - their count per request (image format, script options) and the
 * detection times are written to the diagnostic log.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public final class DispatchCallback implements LogCallback {
    public final byte kind;
    public final TextDetector detector;

    public DispatchCallback(TextDetector detector, byte kind) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public final void onFlush(Object name, SerializableState events) {
        int requests = 0;
        long detections = 0;
        long totalMs = 0;
        if (events != null && events.cache != null) {
            for (Object item : events.cache.entrySet()) {
                requests++;
                for (Object time : (Collection) ((Map.Entry) item).getValue()) {
                    detections++;
                    totalMs += ((Number) time).longValue();
                }
            }
        }
        Diagnostics.logInfo("PDDO", name + ": " + detections + " распознаваний, " + requests + " видов, в среднем "
                + (detections > 0 ? totalMs / detections : 0) + " мс");
    }
}
