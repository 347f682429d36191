/*
 * Abstract callback base joining the sign-in stub and TaskCallback; DEFAULT_FLAGS is 0.
 */
package unnamed;

public abstract class BaseTask extends SignInCallbackStub implements TaskCallback {
  public static final int DEFAULT_FLAGS = 0;
}
