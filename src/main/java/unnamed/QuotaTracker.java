/*
 * Rate limit of the ML Kit usage telemetry: lastSendTime is when the last report was sent and
 * nextAllowed when the next may go (both on the elapsedRealtime clock, -1 for never), and client
 * is the telemetry logging client the reports go through. Kind 0 serves text recognition
 * (TextDetector), kind 1 the language and translation services (ServiceHolder).
 *
 * The Play-services telemetry service is not part of this app and is not rebuilt: client is a
 * plain stand-in that keeps the reports it is given on the device and sends nothing, so a report
 * never fails and no failure listener runs.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public final class QuotaTracker {
    public final byte kind;
    public final Context context;
    public final AtomicLong lastSendTime = new AtomicLong(-1L);
    public final AtomicLong nextAllowed = new AtomicLong(-1L);
    public final Client client;

    public QuotaTracker(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
        this.client = new Client();
    }

    // Stand-in telemetry logging client (see the header).
    public static final class Client {
        public final List reports = new ArrayList();

        public final Submission log(ParcelableList report) {
            synchronized (this.reports) {
                this.reports.add(report);
            }
            return new Submission(null);
        }
    }

    // The outcome of one log call; a failure listener runs on its executor only when it failed.
    public static final class Submission {
        public final Exception failure;

        public Submission(Exception failure) {
            this.failure = failure;
        }

        public final Submission addListener(Executor executor, ErrorCallback listener) {
            Exception failure = this.failure;
            if (failure != null) {
                executor.execute(() -> listener.onError(failure));
            }
            return this;
        }
    }
}
