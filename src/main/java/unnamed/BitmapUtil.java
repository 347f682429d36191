/*
 * Finds where a strip of a Bitmap splits into horizontal pieces by looking for columns that hold
 * only background. Pixels are read once and turned into 0..255 luminance, the median luminance
 * counts as background, and a pixel differing from it by more than 40 counts as ink.
 * findSeparatorX picks one split point near a requested x. splitIntoColumns groups ink columns
 * into segments, then merges neighbours by gap width, shape and the colours computeDominantColors
 * reports. findMedianLevel gives the histogram median both rely on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BitmapUtil {
    /**
     * Returns an x in bitmap coordinates: the centre of the blank column run closest to i, or i
     * clamped inside rect when no run qualifies. A run counts only if it is at least h columns
     * wide and touches neither the left nor the right edge of rect.
     */
    public static int findSeparatorX(Bitmap bitmap, Rect rect, int i) {
        int width = rect.width();
        int height = rect.height();
        int i2 = width * height;
        int[] iArr = new int[i2];
        bitmap.getPixels(iArr, 0, width, rect.left, rect.top, width, height);
        int[] iArr2 = new int[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            int i4 = iArr[i3];
            // The weights 299, 587 and 114 sum to 1000, so dividing by 1000 keeps every value in
            // 0..255, which findMedianLevel's histogram needs; pure white gives 255.
            iArr2[i3] = (((i4 & 255) * 114) + (((i4 >> 8) & 255) * 587) + (((i4 >> 16) & 255) * 299)) / 1000;
        }
        int findMedianLevel = findMedianLevel(iArr2, i2);
        int h = Math.max(2, (int) (height * 0.2f));
        int i5 = Integer.MAX_VALUE;
        int i7 = -1;
        int i8 = -1;
        // the column just past the right edge counts as content, so an open gap is closed there
        for (int i6 = 0; i6 <= width; i6++) {
            // z is true for an ink column. i8 is the first column of the open blank run, or -1
            // when no run is open.
            boolean z = i6 == width;
            if (!z) {
                for (int i10 = 0; i10 < height; i10++) {
                    if (Math.abs(iArr2[(i10 * width) + i6] - findMedianLevel) > 40) {
                        z = true;
                        break;
                    }
                }
            }
            if (!z) {
                if (i8 < 0) {
                    i8 = i6;
                }
            } else if (i8 >= 0) {
                // pick the centre of a wide enough gap that lies closest to the requested x
                if (i6 - i8 >= h && i8 > 0 && i6 < width) {
                    // For example, blank columns 10..15 closed by ink at 16 give a width of 6 and
                    // a centre of (10+16)/2 = 13, shifted by rect.left. The strict < keeps the
                    // first of two equally close gaps.
                    int center = ((i8 + i6) / 2) + rect.left;
                    int distance = Math.abs(center - i);
                    if (distance < i5) {
                        i5 = distance;
                        i7 = center;
                    }
                }
                i8 = -1;
            }
        }
        // The fallback stays at least one column inside the left edge, and the max covers a rect
        // too narrow for right - 1 to exceed left + 1.
        return i7 >= 0 ? i7 : MathUtils.clamp(i, rect.left + 1, Math.max(rect.left + 1, rect.right - 1));
    }

    // channel medians of the columns, then the mean colour of the pixels that differ strongly from them
    public static final int[] computeDominantColors(int i, int i2, int i3, int i4, int[] pxs) {
        // There is one entry per pixel of the inclusive column band i3..i4 over i rows, and i2 is
        // the row stride of pxs. Columns 5..9 over 20 rows give 100 entries.
        int i5 = ((i4 - i3) + 1) * i;
        int[] iArr = new int[i5];
        int[] iArr2 = new int[i5];
        int[] iArr3 = new int[i5];
        int i14 = 0;
        for (int i15 = 0; i15 < i; i15++) {
            if (i3 <= i4) {
                int i16 = i3;
                while (true) {
                    int i17 = pxs[(i2 * i15) + i16];
                    int i18 = i17 & 255;
                    iArr[i14] = (i17 >> 16) & 255;
                    iArr2[i14] = (i17 >> 8) & 255;
                    iArr3[i14] = i18;
                    i14++;
                    if (i16 == i4) {
                        break;
                    } else {
                        i16++;
                    }
                }
            }
        }
        int findMedianLevel = findMedianLevel(iArr, i5);
        int findMedianLevel2 = findMedianLevel(iArr2, i5);
        int findMedianLevel3 = findMedianLevel(iArr3, i5);
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        int i19 = 0;
        for (int i20 = 0; i20 < i5; i20++) {
            // A pixel is an outlier when its summed RGB distance from the median colour exceeds
            // 90. Indexes 3..5 hold the outliers' integer mean, or repeat the medians when there
            // are none, so the result always has six values.
            if (Math.abs(iArr3[i20] - findMedianLevel3) + Math.abs(iArr2[i20] - findMedianLevel2) + Math.abs(iArr[i20] - findMedianLevel) > 90) {
                j2 += iArr[i20];
                j3 += iArr2[i20];
                j += iArr3[i20];
                i19++;
            }
        }
        if (i19 == 0) {
            return new int[]{findMedianLevel, findMedianLevel2, findMedianLevel3, findMedianLevel, findMedianLevel2, findMedianLevel3};
        }
        return new int[]{findMedianLevel, findMedianLevel2, findMedianLevel3, (int) (j2 / i19), (int) (j3 / i19), (int) (j / i19)};
    }

    /**
     * Every one of the first i values must lie in 0..255. The method returns the first level where
     * the running count passes i/2. For {10,10,200,200} the count at 10 is 2, which is not above
     * 2, so it returns 200. With i = 0 no level passes and it returns 255.
     */
    public static int findMedianLevel(int[] iArr, int i) {
        int[] iArr2 = new int[256];
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            iArr2[i3] = iArr2[i3] + 1;
        }
        int i4 = 0;
        for (int i5 = 0; i5 < 256; i5++) {
            i4 += iArr2[i5];
            if (i4 > i / 2) {
                return i5;
            }
        }
        return 255;
    }

    /**
     * Returns rect alone in a one-element list when it is narrower than twice its height, or when
     * merging leaves fewer than two pieces. Otherwise it returns one full-height Rect per piece.
     */
    public static List splitIntoColumns(Bitmap bitmap, Rect rect, float heightMultiplier) {
        rect.getClass();
        int width = rect.width();
        int height = rect.height();
        int twiceHeight = height << 1;
        if (width < twiceHeight) {
            return CollectionUtil.listOf(rect);
        }
        int i2 = width * height;
        int[] pxs = new int[i2];
        bitmap.getPixels(pxs, 0, width, rect.left, rect.top, width, height);
        int[] pxsLum = new int[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            int i4 = pxs[i3];
            pxsLum[i3] = (((i4 & 255) * 114) + (((i4 >> 8) & 255) * 587) + (((i4 >> 16) & 255) * 299)) / 1000;
        }
        int[] iArr3 = new int[256];
        for (int i5 = 0; i5 < i2; i5++) {
            iArr3[pxsLum[i5]] = iArr3[pxsLum[i5]] + 1;
        }
        // background luminance is the median of the histogram
        int bgLum = 0;
        int i7 = 0;
        for (int i6 = 0; i6 < 256; i6++) {
            i7 += iArr3[i6];
            // This loop stops at the lower median, unlike findMedianLevel. For {10,10,200,200} it
            // returns 10, because 2*2 >= 4.
            if (i7 * 2 >= i2) {
                bgLum = i6;
                break;
            }
        }
        int tolerance = 40;
        float heightF = height;
        float minInkHeight = 0.2f * heightF;
        int h = Math.max(2, (int) minInkHeight);
        // segments are {start, end, 0, pieceStart, minTop, maxBottom}, gaps are {-1, -1, gapWidth, 0, 0, 0}
        ArrayList arrayList = new ArrayList();
        // minTop and maxBottom hold the ink rows of the current piece, which is a run of ink
        // columns with no blank column inside it. separatorCount counts the blank columns since
        // the last ink column, and only once a segment is open.
        int minTop = height;
        int separatorCount = 0;
        int segmentStart = -1;
        int lastContentColumn = 0;
        int pieceStart = 0;
        int maxBottom = -1;
        for (int i10 = 0; i10 < width; i10++) {
            int t2t = 0;
            while (true) {
                // t2t ends as the topmost ink row, or -1 for a blank column. b2b below then finds
                // the lowest ink row.
                if (t2t >= height) {
                    t2t = -1;
                    break;
                } else if (Math.abs(pxsLum[(t2t * width) + i10] - bgLum) > tolerance) {
                    break;
                } else {
                    t2t++;
                }
            }
            int b2b = -1;
            if (t2t >= 0) {
                for (int row = height - 1; row >= t2t; row--) {
                    if (Math.abs(pxsLum[(row * width) + i10] - bgLum) > tolerance) {
                        b2b = row;
                        break;
                    }
                }
            }
            if (t2t >= 0) {
                // A blank run of at least h columns closes the segment at lastContentColumn with
                // its last piece's bounds. A gap record follows, and a new segment starts at this
                // column.
                if (segmentStart >= 0 && separatorCount >= h) {
                    arrayList.add(new int[]{segmentStart, lastContentColumn, 0, pieceStart, minTop, maxBottom});
                    arrayList.add(new int[]{-1, -1, separatorCount, 0, 0, 0});
                    segmentStart = i10;
                }
                if (segmentStart < 0) {
                    segmentStart = i10;
                }
                // Any blank column, even one too short to split on, starts a new piece. So a
                // segment record describes only its final piece.
                if (separatorCount > 0 || i10 == segmentStart) {
                    pieceStart = i10;
                    minTop = height;
                    maxBottom = -1;
                }
                minTop = Math.min(minTop, t2t);
                maxBottom = Math.max(maxBottom, b2b);
                lastContentColumn = i10;
                separatorCount = 0;
            } else if (segmentStart >= 0) {
                separatorCount++;
            }
        }
        if (segmentStart >= 0) {
            arrayList.add(new int[]{segmentStart, lastContentColumn, 0, pieceStart, minTop, maxBottom});
        }
        // With height 40 and multiplier 0.5, gaps under max(4, 20) = 20 columns are checked for
        // merging and pieces narrower than 64 merge freely. twiceHeight is 80.
        int maxGapToInspect = Math.max(4, (int) (heightF * heightMultiplier));
        int runMaxGapWidth = (int) (1.6f * heightF);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        it.getClass();
        int i8 = 0;
        boolean bl = false;
        boolean bl2 = false;
        while (it.hasNext()) {
            int[] r3 = (int[]) it.next();
            r3.getClass();
            if (r3[0] < 0) {
                // i8 keeps the width of the gap before the next segment and starts at 0.
                i8 = r3[2];
                continue;
            }
            int[] r13 = (int[]) CollectionUtils.lastOrNull(arrayList2);
            // a small mark in the middle band right after a column is skipped
            if (r13 != null && r3[3] == r3[0] && r3[1] - r3[0] + 1 <= 0.35f * heightF) {
                // The mark must be under a fifth of the height tall and lie within rows 30%..75%
                // of the height. Setting bl sends the next segment into a new output column
                // whatever its gap.
                if (r3[5] - r3[4] < minInkHeight && r3[4] >= 0.3f * heightF && r3[5] <= 0.75f * heightF) {
                    bl = true;
                    continue;
                }
            }
            if (r13 != null && !bl) {
                // If this segment or the previous one (bl2) has the isSeparatorColumn shape and
                // the gap before it is under twiceHeight, the outer else merges them.
                boolean z = r3[3] == r3[0] && isSeparatorColumn(height, r3[0], r3[1], r3[4], r3[5]);
                if ((!bl2 || i8 >= twiceHeight) && (!z || i8 >= twiceHeight)) {
                    if (i8 < maxGapToInspect) {
                        if (r13[1] - r13[0] + 1 < runMaxGapWidth) {
                            // Merging writes into r13, the array already held in arrayList2, so
                            // the last output grows in place and its wider span is what the next
                            // comparison sees.
                            r13[1] = r3[1];
                        } else if (r3[1] - r3[0] + 1 < runMaxGapWidth) {
                            r13[1] = r3[1];
                        } else {
                            int[] r10 = computeDominantColors(height, width, r13[0], r13[1], pxs);
                            int[] r11 = computeDominantColors(height, width, r3[0], r3[1], pxs);
                            // Two wide neighbours merge only when their median colours differ by
                            // under 300 and their outlier means by under 150, summed over R, G and
                            // B.
                            int medianDiff = Math.abs(r10[0] - r11[0]) + Math.abs(r10[1] - r11[1]) + Math.abs(r10[2] - r11[2]);
                            int accentDiff = Math.abs(r10[3] - r11[3]) + Math.abs(r10[4] - r11[4]) + Math.abs(r10[5] - r11[5]);
                            if (accentDiff < 150 && medianDiff < 300) {
                                r13[1] = r3[1];
                            } else {
                                arrayList2.add(new int[]{r3[0], r3[1]});
                            }
                        }
                    } else {
                        arrayList2.add(new int[]{r3[0], r3[1]});
                    }
                } else {
                    r13[1] = r3[1];
                }
                bl2 = isSeparatorColumn(height, r3[3], r3[1], r3[4], r3[5]);
            } else {
                // The first segment, and a segment after a skipped mark, always start a new
                // output.
                arrayList2.add(new int[]{r3[0], r3[1]});
                bl2 = isSeparatorColumn(height, r3[3], r3[1], r3[4], r3[5]);
                bl = false;
            }
        }
        if (arrayList2.size() < 2) {
            return CollectionUtil.listOf(rect);
        }
        ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList2));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            int[] r1 = (int[]) it2.next();
            // The +1 makes the right edge exclusive, as Rect expects.
            arrayList3.add(new Rect(rect.left + r1[0], rect.top, rect.left + r1[1] + 1, rect.bottom));
        }
        return arrayList3;
    }

    /**
     * For a height of 50 a column qualifies when it is at most 17.5 wide, its top ink row is at
     * least 10 and its ink spans at least 10 rows.
     */
    public static final boolean isSeparatorColumn(int totalHeight, int colStart, int colEnd, int minT, int maxB) {
        return colEnd - colStart + 1 <= 0.35f * totalHeight && minT >= 0.2f * totalHeight && (maxB - minT) >= 0.2f * totalHeight;
    }
}
