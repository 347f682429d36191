package unnamed;

/**
 * CounterBase subclass that only passes its starting int to the base.
 */
public final class IntCounter extends CounterBase {
    public IntCounter(int i) {
        super(i);
    }
}
