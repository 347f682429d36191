/*
 * Pairs a CacheKey with a BundleItem as a value key. equals compares both fields through
 * ObjectUtils.equal, and hashCode hashes the same two fields with Arrays.hashCode. toString labels
 * the fields key and feature through a DictionarySuggestionHelper. Two keys count as equal only
 * when both fields pass ObjectUtils.equal.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {

    public final CacheKey key;
    public final BundleItem feature;

    public FeatureKey(CacheKey cacheKey, BundleItem bundleItem) {
        this.key = cacheKey;
        this.feature = bundleItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof FeatureKey)) {
            FeatureKey featureKey = (FeatureKey) obj;
            if (ObjectUtils.equal(this.key, featureKey.key) && ObjectUtils.equal(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        DictionarySuggestionHelper helper = new DictionarySuggestionHelper(this);
        helper.appendParam(this.key, "key");
        helper.appendParam(this.feature, "feature");
        return helper.toString();
    }
}
