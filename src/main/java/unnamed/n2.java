/*
 * The plate queue of an OcrSessionController: a FrameDeque.
 */
package unnamed;

public final class n2 extends FrameDeque {
    public n2() {
        super();
    }
}
