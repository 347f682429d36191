/*
 * Three values read as first, second and third. Its files read the same three values under the
 * names of what they hold, and each such name is kept beside the one it stands for:
 * first as key, name, icon or signature; second as label, ruLabel, crc or translation; third as
 * englishLabel, enLabel, target, content or hits. Two rows are equal when their three values are.
 */
package unnamed;

import java.io.Serializable;

public final class CacheRow implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public final Object key;
    public final Object name;
    public final Object icon;
    public final Object signature;

    public final Object label;
    public final Object ruLabel;
    public final Object crc;
    public final Object translation;

    public final Object englishLabel;
    public final Object enLabel;
    public final Object target;
    public final Object content;
    public final Object hits;

    public CacheRow(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.key = first;
        this.name = first;
        this.icon = first;
        this.signature = first;
        this.label = second;
        this.ruLabel = second;
        this.crc = second;
        this.translation = second;
        this.englishLabel = third;
        this.enLabel = third;
        this.target = third;
        this.content = third;
        this.hits = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheRow)) {
            return false;
        }
        CacheRow other = (CacheRow) o;
        return Equality.areEqual(first, other.first) && Equality.areEqual(second, other.second)
                && Equality.areEqual(third, other.third);
    }

    @Override
    public int hashCode() {
        int result = first == null ? 0 : first.hashCode();
        result = result * 31 + (second == null ? 0 : second.hashCode());
        return result * 31 + (third == null ? 0 : third.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
