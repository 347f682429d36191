/*
 * Holds an image, a flag and model options taken from a MergeMetadata, with value equality over
 * those three. equals and hashCode both work over the same three fields, so triples that are equal
 * by equals also hash the same.
 */
package unnamed;

import java.util.Arrays;

public final class ValueTriple {
    public final Image2 first;
    public final Boolean flag;
    public final ModelOptions second;

    /**
     * Each cast fails with ClassCastException if the metadata holds a value of another type.
     */
    public ValueTriple(MergeMetadata meta) {
        this.first = (Image2) meta.image;
        this.flag = (Boolean) meta.flag;
        this.second = (ModelOptions) meta.options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ValueTriple)) return false;
        ValueTriple other = (ValueTriple) obj;
        if (!Checks.areEqual(this.first, other.first)) return false;
        if (!Checks.areEqual(null, null)) return false;
        if (!Checks.areEqual(this.flag, other.flag)) return false;
        if (!Checks.areEqual(null, null)) return false;
        if (!Checks.areEqual(this.second, other.second)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The two null slots are constant and add the same amount to every hash, so only the three
        // stored fields change it.
        return Arrays.hashCode(new Object[]{this.first, null, this.flag, null, this.second});
    }
}
