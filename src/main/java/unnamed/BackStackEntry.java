/*
 * Holds one back-stack record: a list of operations, the helper that owns it, a committed flag,
 * and an index that stays -1 until it is assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackEntry {
  public final ArrayList operations = new ArrayList<>();
  
  public final DictionarySuggestionHelper manager;
  
  public boolean committed;
  
  public int index;
  
  public BackStackEntry(DictionarySuggestionHelper fragmentManager) {
    this.index = -1;
    this.manager = fragmentManager;
  }
  
  @Override
  public final String toString() {
    // Prints the identity hash in hex and adds the index only once it is non-negative, for example
    // "BackStackEntry{1a2b3c #4}"; with index -1 it prints only "BackStackEntry{1a2b3c}".
    StringBuilder stringBuilder = new StringBuilder(128);
    stringBuilder.append("BackStackEntry{");
    stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
    if (this.index >= 0) {
      stringBuilder.append(" #");
      stringBuilder.append(this.index);
    } 
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
