/*
 * Declares a ByteSink that accepts a label and returns a builder to continue with.
 */
package unnamed;

public interface NamedBuilder extends ByteSink {
    NamedBuilder withLabel(String label);
}
