/*
 * Finds whether the tail of an integer history repeats, so a caller can cut the repetition away.
 * The method first checks for a run of eight equal values. If there is none, it tries periods of 2
 * to 32 values against the tail. Values before skippedNumber are never read, because each check
 * first ensures that enough values lie past them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class SequencePeriod {
	// Looks for a repetition at the end of the history: a run of eight equal values, or a
	// period of 2..32 values that occurs twice. Returns the size with the repetition cut, else -1.
	public static int findPeriod(ArrayList array, int skippedNumber) {
		int size = array.size();
		int available = size - skippedNumber;
		checkRun: {
			if (available >= 8) {
				// Tests the eight trailing indices against the last value. If any differs, control
				// leaves the checkRun block and goes on to the period search.
				IntRange lastEight = Ranges.until(size - 8, size);
				if (!((Object) lastEight instanceof Collection) || !((Collection) (Object) lastEight).isEmpty()) {
					Iterator iterator = lastEight.iterator();
					while (true) {
						IntSpanIterator indices = (IntSpanIterator) iterator;
						if (!indices.hasNext) {
							break;
						}
						if (((Number) array.get(indices.nextInt())).intValue() != ((Number) array.get(size - 1)).intValue()) {
							break checkRun;
						}
					}
				}
				// Cuts seven of the eight values and keeps one. For example, size 20 returns 13.
				size -= 7;
				return size;
			}
		}
		// The check below compares 2*span positions with those span earlier, so it reads 3*span
		// values. For example, span 2 with available 5 is skipped.
		for (int span = 2; span < 33 && span * 3 <= available; span++) {
			IntRange offsets = Ranges.until(1, span);
			if (!((Object) offsets instanceof Collection) || !((Collection) (Object) offsets).isEmpty()) {
				Iterator iterator = offsets.iterator();
				nextSpan: while (true) {
					IntSpanIterator offsetIterator = (IntSpanIterator) iterator;
					if (!offsetIterator.hasNext) {
						break;
					}
					int offset = offsetIterator.nextInt();
					int lastItem = size - 1;
					// The period must not consist of one repeated value
					if (((Number) array.get(lastItem - offset)).intValue() != ((Number) array.get(lastItem)).intValue()) {
						int span2 = span << 1;
						IntRange window = Ranges.until(0, span2);
						if (!((Object) window instanceof Collection) || !((Collection) (Object) window).isEmpty()) {
							Iterator windowIterator = window.iterator();
							while (true) {
								IntSpanIterator indices = (IntSpanIterator) windowIterator;
								if (!indices.hasNext) {
									break;
								}
								int index = lastItem - indices.nextInt();
								if (((Number) array.get(index)).intValue() != ((Number) array.get(index - span)).intValue()) {
									break nextSpan;
								}
							}
						}
						// Two copies are cut and one is left. For example, 1,2,1,2,1,2 gives
						// 6-4=2.
						return size - span2;
					}
				}
			}
		}
		return -1;
	}
}
