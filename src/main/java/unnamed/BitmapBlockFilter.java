/*
 * Turns a layout snapshot into two filtered lists of recognized text entries and hands both to the
 * engine service. apply flattens the lines of every block, runs detectTextBlocks on each line
 * against the captured bitmap, and drops entries whose bottom edge is not below topLimit. The
 * survivors are then split two ways: lines that pass shouldKeepLine, and entries whose normalized
 * text fully matches the plain price pattern. The bitmap is recycled once detection is done, so
 * each instance serves a single apply call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Messenger;
import android.os.SystemClock;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

import local.pddassistant.EngineService;

public final class BitmapBlockFilter implements ActionFunction {
    public final int requestId;
    /**
     * Entries are kept only when bounds.bottom is strictly greater than this. With topLimit 100,
     * bottom 100 is dropped and bottom 101 is kept.
     */
    public final int topLimit;
    public final Bitmap bitmap;
    public final Messenger replyTo;
    /**
     * Compared against SystemClock.elapsedRealtime in the log line, so it must come from that same
     * clock.
     */
    public final long startTime;
    public final EngineService service;

    public BitmapBlockFilter(int requestId, int topLimit, long startTime, Bitmap bitmap, Messenger replyTo, EngineService service) {
        this.startTime = startTime;
        this.bitmap = bitmap;
        this.service = service;
        this.requestId = requestId;
        this.replyTo = replyTo;
        this.topLimit = topLimit;
    }

    @Override
    public final Object apply(Object obj) {
        TextBlockList snapshot = (TextBlockList) obj;
        Iterable layoutBlocks = Collections.unmodifiableList(snapshot.blocks);
        ArrayList result = new ArrayList();
        for (Object layoutObject : layoutBlocks) {
            LayoutBlock block = (LayoutBlock) layoutObject;
            AbstractList items;
            // Reads the items reference while holding the block's own lock, matching any writer
            // that synchronizes on the block.
            synchronized (block) {
                items = block.items;
            }
            CollectionUtils.addAll(items, result);
        }
        ArrayList filteredBlocks = new ArrayList();
        for (Object listObject : result) {
            TextLine line = (TextLine) listObject;
            CollectionUtils.addAll(EngineService.detectTextBlocks(line, this.bitmap), filteredBlocks);
        }
        ArrayList filtered = new ArrayList();
        for (Object filteredObject : filteredBlocks) {
            Entry entry = (Entry) filteredObject;
            if (entry.bounds.bottom > this.topLimit) {
                filtered.add(filteredObject);
            }
        }
        ArrayList textBlocks = new ArrayList();
        for (Object blockObject : filtered) {
            Entry entry = (Entry) blockObject;
            if (EngineService.shouldKeepLine(entry.text)) {
                textBlocks.add(blockObject);
            }
        }
        Diagnostics.logInfo("PDDE", "" + textBlocks.size() + "" + (SystemClock.elapsedRealtime() - this.startTime) + "");
        // Recycled only after all detection has run. A second apply on the same instance would
        // pass the recycled bitmap to detectTextBlocks.
        this.bitmap.recycle();
        // Throws NullPointerException for a null replyTo, and by then the bitmap is already
        // recycled.
        this.replyTo.getClass();
        ArrayList priceBlocks = new ArrayList();
        // Price entries come from filtered, not textBlocks, so shouldKeepLine has no effect on
        // them. matches() requires the whole normalized text to fit the pattern.
        for (Object priceObject : filtered) {
            Entry entry = (Entry) priceObject;
            String text = entry.text;
            Regex plainPattern = PriceLabelRules.plainPricePattern;
            String normalizedText = PriceLabelRules.normalizeText(text);
            if (((Pattern) plainPattern.pattern).matcher(normalizedText).matches()) {
                priceBlocks.add(priceObject);
            }
        }
        this.service.translateBlocks(textBlocks, this.requestId, this.replyTo, priceBlocks);
        return w40.a;
    }
}
