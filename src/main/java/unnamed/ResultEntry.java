/*
 * Value object that copies name, type, label and kind out of a PlateHolder; equals and hashCode
 * are based on those four.
 */
package unnamed;

import java.util.Arrays;

public final class ResultEntry {

  public final String name;

  public final ResultType type;

  public final String label;

  public final ResultKind kind;

  /**
   * Each response field is cast to its declared type, so a field holding another type fails here
   * with ClassCastException.
   */
  public ResultEntry(PlateHolder response) {
    this.name = (String) response.name;
    this.type = (ResultType) response.type;
    this.label = (String) response.label;
    this.kind = (ResultKind) response.kind;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof ResultEntry)) {
      return false;
    }
    ResultEntry that = (ResultEntry) other;
    return (EqualityHelper.equal(this.name, that.name)
        && EqualityHelper.equal(null, null)
        && EqualityHelper.equal(this.type, that.type)
        && EqualityHelper.equal(null, null)
        && EqualityHelper.equal(this.label, that.label)
        && EqualityHelper.equal(this.kind, that.kind)
        && EqualityHelper.equal(null, null)
        && EqualityHelper.equal(null, null)
        && EqualityHelper.equal(null, null));
  }

  @Override
  public int hashCode() {
    // The nulls keep fixed slots, so each field's position in the array affects the hash; the four
    // real fields match those that equals compares.
    Object[] arr = new Object[]{this.name, null, this.type, null, this.label,
        this.kind, null, null, null};
    return Arrays.hashCode(arr);
  }
}
