/*
 * Maps one recognizer element to the app's form; the kind picks the mapping. Kind 12 turns a
 * SegmentInfo into a TextElement with the same text, corner points and confidence and no
 * language, as ServiceRegistry.toInfo does.
 */
package unnamed;

public final class ElementMapper implements Factory2 {
    public final byte kind;

    public ElementMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object element) {
        switch (this.kind) {
            case 12:
            default: {
                SegmentInfo segment = (SegmentInfo) element;
                return new TextElement(segment.text, segment.bounds, segment.confidence, "");
            }
        }
    }
}
