/*
 * An upload the developer's server accepted, with the number it gave the upload.
 */
package unnamed;

public final class SuccessResult implements SubmitResult {
    public final long number;

    public SuccessResult(long number) {
        this.number = number;
    }
}
