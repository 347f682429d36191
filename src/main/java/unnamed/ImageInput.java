/*
 * An image handed to text recognition: a bitmap with its size, the rotation (degrees) that makes
 * it upright and its format (-1 for a bitmap).
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageInput {
    public static final int FORMAT_BITMAP = -1;
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public ImageInput(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = rotation;
        this.format = FORMAT_BITMAP;
    }

    public static ImageInput fromBitmap(Bitmap bitmap) {
        return new ImageInput(bitmap, 0);
    }
}
