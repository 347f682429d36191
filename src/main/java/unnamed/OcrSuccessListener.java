/*
 * Hands a finished fast (ML Kit) text recognition to the step that continues the frame.
 */
package unnamed;

public final class OcrSuccessListener implements SuccessListener {
    public final ActionFunction next;

    public OcrSuccessListener(ActionFunction next) {
        this.next = next;
    }

    @Override
    public final void onSuccess(Object result) {
        next.apply(result);
    }
}
