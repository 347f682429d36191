/*
 * A field descriptor built from a name and its property map (ErrorCodeEncoder's errorCode
 * field); it is a FieldDescriptor, so an encoder context takes it.
 */
package unnamed;

import java.util.Map;

public final class PropertyDescriptor extends FieldDescriptor {
    public PropertyDescriptor(String name, Map properties) {
        super(name, properties);
    }
}
