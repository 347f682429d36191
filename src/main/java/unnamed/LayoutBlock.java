/*
 * A text block of a recognition result: its text, bounding box, corner points and language (as
 * TextWord holds them), and items, its lines as TextLines (BitmapBlockFilter and OcrReadTask read
 * them under the block's lock). The recognizer stand-in builds it from its parts; AppComponents
 * kind 8 from a recognizer's block, whose lines it converts as AppComponents does any line.
 */
package unnamed;

import android.graphics.Rect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class LayoutBlock extends TextWord {
    public AbstractList items;

    public LayoutBlock(String text, Rect bounds, List corners, String language, List lines) {
        super(text, bounds, corners, language);
        this.items = lines instanceof AbstractList ? (AbstractList) lines : new ArrayList(lines);
    }

    // Null text reads as empty and an empty language as "und", as for the block's lines.
    public LayoutBlock(ComponentRequest request) {
        this(request.text == null ? "" : request.text,
                Geometry.toRect(Geometry.toPoints(request.box)),
                Geometry.toPoints(request.box),
                request.language == null || request.language.isEmpty() ? "und" : request.language,
                convertLines(request.lines));
    }

    private static ArrayList convertLines(TelemetryEvent[] lines) {
        ArrayList converted = new ArrayList(lines.length);
        for (TelemetryEvent line : lines) {
            converted.add(AppComponents.FIRST.convert(line));
        }
        return converted;
    }
}
