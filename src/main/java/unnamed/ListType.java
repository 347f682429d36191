/*
 * The corner points of a recognized text segment, in order, as SegmentInfo carries them.
 */
package unnamed;

import java.util.List;

public interface ListType extends List {
}
