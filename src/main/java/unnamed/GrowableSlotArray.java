/*
 * Index-addressed object slots over an AtomicReferenceArray: reads past the end return null, and
 * writes past the end grow the backing array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSlotArray {
	/**
	 * Volatile and auto expandable.
	 */
	private volatile AtomicReferenceArray<Object> array;

	public GrowableSlotArray(int capacity) {
		array = new AtomicReferenceArray<Object>(capacity);
	}

	public final int size() {
		return array.length();
	}

	public final Object getOrNull(int index) {
		// The volatile field is read once, so the bound check and the get use the same array.
		AtomicReferenceArray<Object> current = array;
		return index < current.length() ? current.get(index) : null;
	}

	/**
	 * Place 'parent' at 'index', growing the array to at least twice its length when the index is out of range.
	 */
	public final void set(int index, Cell parent) {
		AtomicReferenceArray<Object> current = array;
		int length = current.length();
		if (index < length) {
			current.set(index, parent);
		} else {
			int newSize = index + 1;
			int doubleSize = length << 1; // * 2

			// Length 4, index 5: newSize 6 and doubleSize 8, so capacity 8; index 10 gives 11.
			AtomicReferenceArray<Object> enlarged = new AtomicReferenceArray<Object>(newSize < doubleSize ? doubleSize : newSize);
			for (int i = 0; i < length; i++) enlarged.set(i, current.get(i));
			enlarged.set(index, parent);
			// The new array is published only after the old slots and the new value are copied in.
			array = enlarged;
		}
	}
}
