/*
 * Wraps a DisplayCutout so that equality, hashing and the text form all come from the wrapped
 * cutout; two wrappers are equal only when both are this exact class and their cutouts compare
 * equal.
 */
package unnamed;

import android.view.DisplayCutout;

public final class CutoutWrapper {
    public final DisplayCutout cutout;

    public CutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CutoutWrapper.class != obj.getClass()) {
            return false;
        }
        return ObjectUtils2.equal(this.cutout, ((CutoutWrapper) obj).cutout);
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
