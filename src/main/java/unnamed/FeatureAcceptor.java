/*
 * A call made on a connected Play services client: accept(client, completion) runs it and sets the
 * completion source when done.
 */
package unnamed;

public interface FeatureAcceptor {
    void accept(Object client, Object completion);
}
