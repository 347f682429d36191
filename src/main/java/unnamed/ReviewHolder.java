/*
 * The binder that receives the answer to a review-flow request (SignInCallbackStub type 1): state
 * holds the service connection, source the request whose listener gets the ReviewFlowInfo, log
 * the service's logger.
 */
package unnamed;

public abstract class ReviewHolder extends SignInCallbackStub {
    public final Service state;
    public final Request source;
    public final ConnectionManager.Logger log;

    public ReviewHolder(Service state, Request source, ConnectionManager.Logger log) {
        this.state = state;
        this.source = source;
        this.log = log;
    }

    public static final class Service {
        public final ConnectionManager manager;

        public Service(ConnectionManager manager) {
            this.manager = manager;
        }
    }

    public static final class Request {
        public final Listener listener;

        public Request(Listener listener) {
            this.listener = listener;
        }
    }

    public interface Listener {
        void dispatch(Object result);
    }
}
