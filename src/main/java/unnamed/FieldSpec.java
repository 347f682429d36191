/*
 * A named field of an encoded object (RequestMetricsEncoder, ModelOptionsEncoder); new
 * FieldSpec(tag) is the bare field number the FieldSpecType and MapNode schemas pair with.
 */
package unnamed;

import java.util.Map;

public class FieldSpec extends FieldDescriptor {
    public final int tag;

    public FieldSpec(String name, Map properties) {
        super(name, properties);
        this.tag = 0;
    }

    public FieldSpec(int tag) {
        super("", null);
        this.tag = tag;
    }
}
