/*
 * Decoding options for a picked or shared picture (ImageDecoder header callback). Kind 1: a
 * hardware bitmap, because the reading step hands its buffer on (Shots.bitmapToBuffer reads
 * Bitmap.getHardwareBuffer from API 31, which a software bitmap refuses).
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class BitmapOptions implements ImageDecoder.OnHeaderDecodedListener {
    public final byte kind;

    public BitmapOptions(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(this.kind == 1 ? ImageDecoder.ALLOCATOR_HARDWARE : ImageDecoder.ALLOCATOR_SOFTWARE);
        if (this.kind != 1) {
            decoder.setMutableRequired(true);
        }
    }
}
