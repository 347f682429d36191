/*
 * A model loader event: what happened (its name) to which model.
 */
package unnamed;

public final class LoaderEvent {
    public final String name;
    public final String model;

    public LoaderEvent(String name, String model) {
        this.name = name;
        this.model = model;
    }

    @Override
    public final String toString() {
        return name + " " + model;
    }
}
