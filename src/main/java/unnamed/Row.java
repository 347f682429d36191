/*
 * One metadata row of an event: name and value.
 */
package unnamed;

public final class Row {
    public final String name;
    public final String value;

    public Row(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another Row whose name and value both match by Objects.equals, so two null
        // names count as a match.
        return other instanceof Row && java.util.Objects.equals(name, ((Row) other).name)
                && java.util.Objects.equals(value, ((Row) other).value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal rows hash alike.
        return java.util.Objects.hash(name, value);
    }
}
