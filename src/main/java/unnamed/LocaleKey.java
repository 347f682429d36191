/*
 * Value key made of one tag string, plus a fixed "zh" component and a null third component that
 * enter hashing but are identical for every instance.
 */
package unnamed;

import java.util.Arrays;

public final class LocaleKey {
    public final String tag;

    public LocaleKey(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both sides of the other comparisons use the same constants, so only tag can differ
        // between two keys.
        if (this != obj) {
            if (obj instanceof LocaleKey) {
                LocaleKey that = (LocaleKey) obj;
                if (ObjectUtils.areEqual("zh", "zh") && ObjectUtils.areEqual(that.tag, this.tag)) {
                    return ObjectUtils.areEqual(null, null);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three components that equals compares, so equal keys share a hash code.
        return Arrays.hashCode(new Object[] { "zh", this.tag, null });
    }
}
