/*
 * Keeps one process-wide AppComponent, built by initialize, from which getInstance obtains the
 * TransportRuntime. initialize must run before getInstance, which otherwise reports a state error.
 * A runtime holds two clocks, a scheduler and an event client. newEventFactory turns a destination
 * into a TransportFactory tied to this runtime.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * volatile plus the second null check inside the lock lets racing initialize calls build only
     * one component; later calls, even with another Context, change nothing.
     */
    public static volatile AppComponent component;
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final WorkScheduler scheduler;
    public final EventClient eventClient;

    public TransportRuntime(TimeSource eventClock, TimeSource uptimeClock, WorkScheduler scheduler, EventClient eventClient, PlateHolder plateHolder) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.eventClient = eventClient;
        ((Executor) plateHolder.executor).execute(new SwitchTask2(plateHolder, (byte) 13));
    }

    public static TransportRuntime getInstance() {
        AppComponent current = component;
        if (current != null) {
            return (TransportRuntime) current.runtimeProvider.get();
        }
        Checks3.stateError("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    AppComponentBuilder builder = new AppComponentBuilder();
                    // getClass() is a null check, so a null context throws before any component is
                    // built.
                    context.getClass();
                    builder.context = context;
                    component = builder.build();
                }
            }
            return;
        }
    }

    public final TransportFactory newEventFactory(EncodedDestination destination) {
        Set supportedEncodings;
        if (destination != null) {
            supportedEncodings = Collections.unmodifiableSet(EncodedDestination.SUPPORTED_ENCODINGS);
        } else {
            supportedEncodings = Collections.singleton(new Encoding("proto"));
        }
        destination.getClass();
        String name = destination.name;
        // Null extras become empty, so name n with no extras encodes as 1$n\ in UTF-8.
        String extras = destination.extras;
        // Extras are serialized as "1$<name>\<extras>"
        byte[] bytes = ("1$" + name + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8"));
        Priority priority = Priority.DEFAULT;
        TransportContext transportContext = new TransportContext("", bytes, priority);
        return new TransportFactory(supportedEncodings, transportContext, this, (byte) 14);
    }
}
