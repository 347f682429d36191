/*
 * The key that groups imported dictionary files: the short hash of the author's key and the
 * dictionary's title. Equal when both parts are equal.
 */
package unnamed;

import java.util.Objects;

public final class GroupKey {
    public final Object first;
    public final Object second;

    public GroupKey(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GroupKey)) {
            return false;
        }
        GroupKey key = (GroupKey) other;
        return Objects.equals(first, key.first) && Objects.equals(second, key.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }
}
