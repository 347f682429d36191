/*
 * The loaded emoji metadata: the font's typeface and (c) the holder of its metadata list.
 */
package unnamed;

import android.graphics.Typeface;

public final class yq {
    public final Typeface typeface;
    public final Object c;

    public yq(PlateHolder repo) {
        this.typeface = repo.typeface;
        this.c = new ql2(new vo(repo.metadata));
    }
}
