/*
 * A double-ended queue (front insertions, removals and iteration in order) used for cached frames
 * and for plates waiting for their automatic load.
 */
package unnamed;

import java.util.ArrayDeque;

public class FrameDeque extends ArrayDeque {
    public FrameDeque() {
        super();
    }
}
