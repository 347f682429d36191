/*
 * Handles on-device text detection for an image and reports on it. detect publishes a telemetry
 * runnable, builds a request with Latin-and-Chinese script options and submits it to Dispatcher2,
 * then logs a usage event through QuotaTracker at most once per 30-minute window. onStart marks
 * detection enabled and resets the session, and onStop closes it; both are synchronized on the
 * instance. The window state lives in the QuotaTracker and is checked while holding its lock.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class TextDetector extends AbstractAccessor {

    public final EventPublisher logger;

    public final Session detector;

    public final Config config;

    public final QuotaTracker quotaTracker;

	/**
	 * Static, so the value is shared by all instances; onStart sets it to true, and detect copies
	 * it into each request's metadata.
	 */
	public static boolean enabled = true;

	public static final Factory FACTORY = new Factory((byte) 2);

    public TextDetector(EventPublisher logger, Session detector, Config config) {
        // The inherited reference-count state starts at zero and unreleased, with the shared
        // FACTORY.
        refCount = new AtomicInteger(0);
        released = new AtomicBoolean(false);
        factory = FACTORY;
		this.detector = detector;

        this.logger = logger;

        Context context = Services.getInstance().getContext();
        this.quotaTracker = new QuotaTracker(context, (byte) 0);
        this.config = config;
    }

    @Override
    public final synchronized void onStop() throws ModelDirectoryException {
		detector.close();
    }

    @Override
    public final synchronized void onStart() {
		enabled = true;
		detector.reset();
	}

    /**
     * Runs on-device text detection for the given image and logs telemetry for the call.
     *
     * @param image   Image to process.
     * @param startMs Start time on the {@link SystemClock#elapsedRealtime()} clock.
     * @param input   Context passed on to the detection task.
     */
    public final void detect(Image2 image, long startMs, ImageInput input) {
		// deviceTotalMem holds the milliseconds elapsed since startMs on the elapsedRealtime
		// clock; it is reused below to back-date the wall-clock start.
		long deviceTotalMem = SystemClock.elapsedRealtime() - startMs;

        DetectionRunnable runnable = new DetectionRunnable(this, deviceTotalMem, image, input);
        this.logger.publish(runnable, EventType.ON_DEVICE_TEXT_DETECT);

        MergeMetadata metadata = new MergeMetadata((byte) 17);
        metadata.image = image;
        metadata.enabled = enabled;
        MultiWrapper wrapper = new MultiWrapper((byte) 27, false);
        wrapper.value = ScriptType.LATIN_AND_CHINESE;
        metadata.options = new ModelOptions(wrapper);
        ValueTriple triple = new ValueTriple(metadata);

		DispatchCallback request = new DispatchCallback(this, (byte) 25);
        EventType unknownEvent = EventType.UNKNOWN_EVENT;

        Dispatcher2.INSTANCE.execute(new EventRecordTask(this.logger, triple, deviceTotalMem, request));

        long currentTimeMs = System.currentTimeMillis();
        // Turns the elapsed duration into a wall-clock start; for example, a current time of
        // 1000000 with 250 elapsed gives 999750.
        long startTimeMs = currentTimeMs - deviceTotalMem;
		QuotaTracker quotaTracker = this.quotaTracker;

        // The event code depends only on config.isEnabled().
        int code = config.isEnabled() ? 24316 : 24330;

        synchronized (quotaTracker) {
            AtomicLong lastSend = quotaTracker.lastSendTime;
            // Both the window and lastSendTime are measured on elapsedRealtime, so changes to the
            // wall clock do not move the window.
            long uptimeMillis = SystemClock.elapsedRealtime();
            long lastSendValue = lastSend.get();

            // at most one send per 30 minutes
            long period = 30 * 60 * 1000;

            // -1: no earlier send recorded
            if (lastSendValue == -1 || (uptimeMillis - quotaTracker.lastSendTime.get()) > period) {
                // The event carries the image format plus the back-dated wall-clock start and end
                // times, and the listener receives uptimeMillis, the moment this send was decided.
                LogEvent logEvent = new LogEvent(code, image.format, 0, startTimeMs, currentTimeMs, null,
                        null, 0, -1);
                quotaTracker.client.log(new ParcelableList(0, Arrays.asList(new LogEvent[]{logEvent}))).addListener(Executor2.INSTANCE, new QuotaListener(quotaTracker, uptimeMillis, (byte) 1));
            }
        }
    }
}
