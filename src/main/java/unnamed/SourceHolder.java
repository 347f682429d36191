/*
 * Keeps one SourceType reference in a final field set at construction.
 */
package unnamed;

public final class SourceHolder {

    public final SourceType source;

    public SourceHolder(final SourceType source) {
        this.source = source;
    }
}
