/*
 * A file attribute given by name and value (such as "posix:permissions" and its set).
 */
package unnamed;

import java.nio.file.attribute.FileAttribute;

public final class AttributeValue implements FileAttribute<Object> {
    public final String attributeName;
    public final Object attributeValue;

    public AttributeValue(String name, Object value) {
        this.attributeName = name;
        this.attributeValue = value;
    }

    @Override
    public final String name() {
        return this.attributeName;
    }

    @Override
    public final Object value() {
        return this.attributeValue;
    }
}
