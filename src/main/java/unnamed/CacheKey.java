/*
 * Composite key made of a request, a secondary key and a name; equality covers all three, and the
 * hash is computed once in the constructor.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
  public final DictionaryRequest primaryKey;

  public final SecondaryKey secondaryKey;

  public final String name;
  public final int hash;

  public CacheKey(DictionaryRequest primaryKey, SecondaryKey secondaryKey, String name) {
    this.primaryKey = primaryKey;
    this.secondaryKey = secondaryKey;
    this.name = name;
    // Arrays.hashCode counts null parts as 0; the stored value reflects the parts' hash codes at
    // construction time.
    this.hash = Arrays.hashCode(new Object[]{primaryKey, secondaryKey, name});
  }

  @Override
  public boolean equals(Object other) {
    // Identity, null and type are checked first, then the components are compared in the order
    // primary, secondary, name, stopping at the first mismatch.
    if (other == this) {
      return true;
    } else if (other == null) {
      return false;
    } else if (!(other instanceof CacheKey)) {
      return false;
    } else {
      CacheKey that = (CacheKey) other;
      if (!EqualityHelper.equal(this.primaryKey, that.primaryKey)) {
        return false;
      } else if (!EqualityHelper.equal(this.secondaryKey, that.secondaryKey)) {
        return false;
      } else if (!EqualityHelper.equal(this.name, that.name)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    return this.hash;
  }
}
