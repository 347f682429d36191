/*
 * The connection of one Play services API client: the calls waiting for it to connect, the
 * listener registrations it holds, and the controller (the client) it drives. deliver(index) runs
 * the waiting call at that position; processPending runs all that wait. errorSink hears of a
 * failed or lost connection (SwitchTask2 16 reports "sign-in required", code 4, to it).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClientRequest {
    public final Map registrations = new HashMap();
    public final List<Runnable> pending = new ArrayList<>();
    public Controller controller;
    public ConnectionReportListener errorSink;

    public ClientRequest(Controller controller) {
        this.controller = controller;
    }

    public synchronized void enqueue(Runnable call) {
        pending.add(call);
    }

    public void deliver(int index) {
        Runnable call;
        synchronized (this) {
            if (index < 0 || index >= pending.size()) {
                return;
            }
            call = pending.remove(index);
        }
        call.run();
    }

    public void processPending() {
        List<Runnable> calls;
        synchronized (this) {
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
