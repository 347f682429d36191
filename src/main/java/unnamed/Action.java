/*
 * A function of no arguments that returns a value. Its implementations and callers name its
 * method differently (invoke, run, call, get, execute, perform, sendRequest, value, onDone,
 * release); each implementation defines one of them, and every other name reaches it: each
 * default hands on to the next name in the ring, so calling any of them runs the one the
 * implementation wrote.
 */
package unnamed;

public interface Action {
    default Object invoke() {
        return run();
    }

    default Object run() {
        return call();
    }

    default Object call() {
        return get();
    }

    default Object get() {
        return execute();
    }

    default Object execute() {
        return perform();
    }

    default Object perform() {
        return sendRequest();
    }

    default Object sendRequest() {
        return value();
    }

    default Object value() {
        return onDone();
    }

    default Object onDone() {
        return release();
    }

    default Object release() {
        return invoke();
    }
}
