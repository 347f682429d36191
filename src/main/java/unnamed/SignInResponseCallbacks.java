/*
 * A sign-in callback binder that takes sign-in responses: they are delivered on its handler's
 * thread to onSignInResponse.
 */
package unnamed;

import android.os.Handler;

public abstract class SignInResponseCallbacks extends SignInCallbackStub {
    public final Handler handler;

    public SignInResponseCallbacks(String descriptor, Handler handler) {
        super(descriptor, (byte) 0);
        this.handler = handler;
    }

    public abstract void onSignInResponse(SignInResponseData response);
}
