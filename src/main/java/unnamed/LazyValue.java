/*
 * A value computed once, on first get(); the same lazy value as BooleanProvider.
 */
package unnamed;

public class LazyValue extends BooleanProvider {
    public LazyValue(Action initializer) {
        super(initializer);
    }
}
