/*
 * Immutable holder pairing an EngineState with a SourceHolder, both fixed at construction.
 */
package unnamed;

public final class EnginePair {
    public final EngineState left;
    public final SourceHolder right;

    public EnginePair(EngineState a, SourceHolder b) {
        super();
        this.left = a;
        this.right = b;
    }
}
