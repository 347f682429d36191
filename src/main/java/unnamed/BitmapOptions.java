/*
 * Decoding options for a picked or shared picture (ImageDecoder header callback). Kind 1: the
 * bitmap is decoded into ordinary memory, not a hardware bitmap, because the reading step copies
 * its pixels into a buffer of its own.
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
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        if (this.kind != 1) {
            decoder.setMutableRequired(true);
        }
    }
}
