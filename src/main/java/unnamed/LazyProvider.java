/*
 * A provider asked once: the first get asks the source and keeps its value.
 */
package unnamed;

public final class LazyProvider implements Provider {
    private final Provider source;
    private Object value;
    private boolean made;

    public LazyProvider(Provider source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!this.made) {
            this.value = this.source.get();
            this.made = true;
        }
        return this.value;
    }
}
