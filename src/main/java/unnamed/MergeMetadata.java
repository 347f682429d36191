/*
 * Several small records and roles under one name; the constructor used picks the role.
 * - A triple (three values): the outcome of merging a dictionary into the user's (new entries,
 *   entries already there, entries that differ), or the stamp of a merged upload (short hash,
 *   creation time, upload record). first, second and third read the same three values.
 * - Kind 17, a detection request: the image, the detector options and whether it is enabled.
 * - Kinds 4, 12 and 15, the event transport's scheduler: it keeps the sends and clean-ups due for
 *   each context with their attempt number, and logs failures. This app sends no telemetry, so
 *   the scheduler keeps what is due without sending it anywhere.
 * - A send request of the transport backend: url, API key and payload (the batched events), with
 *   the settings of the event it carries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MergeMetadata {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    // The three values as the merge's lists (null when the triple holds something else).
    public final ArrayList newEntries;
    public final ArrayList sameEntries;
    public final ArrayList differences;

    public Object image;
    public Object options;
    public Object enabled;
    public Object flag;
    public Object settings;
    public Object url;
    public Object apiKey;
    public Object payload;

    // Work the scheduler has been asked to do: {what, context, attempt}.
    public final List<Object[]> scheduled = new ArrayList<>();

    public MergeMetadata(Object first, Object second, Object third) {
        this((byte) 0, first, second, third);
    }

    public MergeMetadata(Object first, Object second, Object third, byte kind) {
        this(kind, first, second, third);
    }

    public MergeMetadata(byte kind) {
        this(kind, null, null, null);
    }

    private MergeMetadata(byte kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.newEntries = first instanceof ArrayList ? (ArrayList) first : null;
        this.sameEntries = second instanceof ArrayList ? (ArrayList) second : null;
        this.differences = third instanceof ArrayList ? (ArrayList) third : null;
    }

    // The next send of the context's events, attempt counting from 1.
    public void schedule(Object context, int attempt, boolean force) {
        record("send", context, attempt, force);
    }

    public void scheduleRetry(Object context, int attempt, boolean force) {
        record("retry", context, attempt, force);
    }

    public void scheduleJob(Object context, int attempt, boolean force) {
        record("cleanup", context, attempt, force);
    }

    private void record(String what, Object context, int attempt, boolean force) {
        synchronized (scheduled) {
            if (!force) {
                for (Object[] item : scheduled) {
                    if (item[0].equals(what) && item[1] == context) {
                        item[2] = Integer.valueOf(attempt);
                        return;
                    }
                }
            }
            scheduled.add(new Object[]{what, context, Integer.valueOf(attempt)});
        }
    }

    public void logError(ErrorReason reason, EventName event) {
        Diagnostics.writeEntry('W', "MLKit", event + ": " + reason, null);
    }
}
