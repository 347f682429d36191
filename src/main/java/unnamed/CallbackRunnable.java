/*
 * A callback posted to a handler, by kind: 7 hands a sign-in response to its callbacks.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public CallbackRunnable(Object target, Object value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7:
                ((SignInResponseCallbacks) this.target).onSignInResponse((SignInResponseData) this.value);
                return;
            default:
                throw new IllegalStateException("CallbackRunnable kind " + this.kind);
        }
    }
}
