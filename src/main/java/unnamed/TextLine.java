/*
 * One recognized text unit of the fast reader (ML Kit's result): text, box, corner points and
 * language (TextWord), plus the parts it is made of, each a TextBlockInfo with its own items.
 * EngineService.detectTextBlocks splits it into plates along those parts. It is built from the
 * reader's fields, or from the parcel the reader returns (PlateInfo: points and label as language,
 * its regions as the parts).
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class TextLine extends TextWord {
    public final List blocks;

    public TextLine(String text, Rect bounds, List points, String language, List parts) {
        super(text, bounds, points, language);
        this.blocks = parts;
    }

    public TextLine(PlateInfo info) {
        super(info.text == null ? "" : info.text, info.bounds, info.lines, info.label == null ? "und" : info.label);
        ArrayList parts = new ArrayList();
        if (info.extras != null) {
            for (Object item : info.extras) {
                ParcelableRegion region = (ParcelableRegion) item;
                ArrayList children = region.tags == null ? null : new ArrayList(region.tags);
                parts.add(new TextBlockInfo(new TextBlockData(region.title == null ? "" : region.title, region.bounds,
                        region.items, region.subtitle == null ? "und" : region.subtitle, children)));
            }
        }
        this.blocks = parts;
    }
}
