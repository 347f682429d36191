/*
 * Decoding options set once the image header is read. Kind 0, the speed-test picture: a hardware
 * bitmap, whose buffer the engine can be handed directly.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final byte kind;

    public HeaderDecodedListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
