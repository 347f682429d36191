/*
 * Base for lazily computed iterators. State 0 means nothing is computed, 1 that a value waits in
 * next, 2 that the iterator is exhausted and 3 that it failed. Subclasses implement computeNext to
 * store next and set 1, or to set 2.
 */
package unnamed;

import java.util.Iterator;

public abstract class StateIterator implements Iterator, ReadOnlyMarker {

  public byte state;

  public Object next;

  public abstract void computeNext();

  @Override
  public final boolean hasNext() {
    byte currentState = this.state;
    if (currentState != 0) {
      if (currentState != 1) {
        if (currentState == 2) {
          return false;
        }
        Check.warn(("hasNext called when the iterator is in the FAILED state."));
        return false;
      }
      return true;
    } else {
      // Set before computing, so a computeNext that throws or sets no state leaves the iterator
      // failed.
      this.state = 3;
      this.computeNext();
      if (this.state == 1) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final Object next() {
    byte currentState = this.state;
    if (currentState == 1) {
      // Back to 0 so the following hasNext computes a fresh element.
      this.state = 0;
      return this.next;
    }
    if (currentState != 2) {
      this.state = 3;
      computeNext();
      if (this.state == 1) {
        this.state = 0;
        return this.next;
      }
    }
    Check.unreachable();
    return null;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
