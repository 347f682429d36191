/*
 * An event payload encoding named where a destination lists the ones it takes (an Encoding).
 */
package unnamed;

public final class FieldName extends Encoding {
    public FieldName(String name) {
        super(name);
    }
}
