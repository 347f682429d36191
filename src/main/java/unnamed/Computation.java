/*
 * A computation that DelegatingCallable runs: compute gives its result.
 */
package unnamed;

public interface Computation {
    Object compute();
}
