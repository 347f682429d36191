/*
 * Builds a ColorStateList from a selector XML resource. Each direct item child supplies a color,
 * an optional alpha multiplier, an optional L* target and state attributes that become its state
 * spec. The color may come from a nested state list. When an L* target is given, the color is
 * re-solved in CAM16 to reach that lightness while keeping hue and as much chroma as possible; the
 * alpha is applied last. Colors and specs collect in parallel growing arrays, which are trimmed to
 * the item count and passed to ColorStateList.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.hanzap.app.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread, reused for every referenced color so lookups stop
     * allocating after the first; each getValue call overwrites it.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal<>();

    public static ColorStateList parseColorStateList(Resources resources, XmlResourceParser parser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Skips whitespace and prolog events until the root start tag; a document without any
        // start tag is rejected.
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                break;
            }
            if (type == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("No start tag found");
            }
        }
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items count only as direct children of the selector, one level below its depth; the loop
        // ends at the first end tag shallower than that, the selector's own end tag.
        int innerDepth = parser.getDepth() + 1;
        // Colors and state specs are parallel arrays with room for 20 items at first; index i of
        // one belongs with index i of the other.
        Object[] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = parser.getDepth();
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }
            if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                int[] itemAttrs = Styleables.colorStateListItem;
                TypedArray array;
                // Without a theme, attributes are read straight from the resources, so theme
                // attribute references in the item stay unresolved.
                if (theme == null) {
                    array = resources.obtainAttributes(attrs, itemAttrs);
                } else {
                    array = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                }
                // A result of -1 means the color attribute is not a resource reference, so the
                // color is read directly.
                int resourceId = array.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal cache = typedValueCache;
                    TypedValue value = (TypedValue) cache.get();
                    if (value == null) {
                        value = new TypedValue();
                        cache.set(value);
                    }
                    // Passing true resolves reference chains, so value.type describes the final
                    // resource rather than an alias.
                    resources.getValue(resourceId, value, true);
                    int valueType = value.type;
                    // Anything but a plain color int is resolved as a nested color state list.
                    if (valueType < 28 || valueType > 31) {
                        try {
                            // Recursion takes the default color of the referenced XML; if that
                            // cannot be parsed as a state list, the plain color read of the
                            // attribute is used instead.
                            color = parseColorStateList(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = array.getColor(0, -65281);
                        }
                    } else {
                        color = array.getColor(0, -65281);
                    }
                } else {
                    color = array.getColor(0, -65281);
                }
                float alphaMod;
                // Alpha comes from index 1 when present, else index 3, else 1.0, which keeps the
                // color's own alpha.
                if (array.hasValue(1)) {
                    alphaMod = array.getFloat(1, 1.0F);
                } else if (array.hasValue(3)) {
                    alphaMod = array.getFloat(3, 1.0F);
                } else {
                    alphaMod = 1.0F;
                }
                float lStar;
                // Index 2 is read for L* only from API 31 on; otherwise index 4 is used, and -1
                // means no target.
                if (Build.VERSION.SDK_INT >= 31 && array.hasValue(2)) {
                    lStar = array.getFloat(2, -1.0F);
                } else {
                    lStar = array.getFloat(4, -1.0F);
                }
                array.recycle();
                // Every attribute other than the color, either alpha or lStar becomes a state. A
                // true value keeps the attribute id, and anything else stores it negated. For
                // example, state_pressed="true" state_enabled="false" gives {state_pressed,
                // -state_enabled}.
                int attributeCount = attrs.getAttributeCount();
                int[] states = new int[attributeCount];
                int stateCount = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attrs.getAttributeNameResource(index);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                            && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextStateCount = stateCount + 1;
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // Cuts the spec to the states actually collected; an item with no state attributes
                // gets an empty spec, which matches any state.
                int[] stateSpec = StateSet.trimStateSet(states, stateCount);
                // Only targets within 0..100 count, so the -1 default leaves lightness alone.
                boolean hasLStar = lStar >= 0.0F && lStar <= 100.0F;
                if (alphaMod != 1.0F || hasLStar) {
                    // Alpha is scaled, rounded and clamped to 0..255, e.g. alpha 255 with alphaMod
                    // 0.5 gives (int)(127.5 + 0.5) = 128.
                    int scaledAlpha = (int) (Color.alpha(color) * alphaMod + 0.5F);
                    int alpha;
                    if (scaledAlpha < 0) {
                        alpha = 0;
                    } else {
                        alpha = 255;
                        if (scaledAlpha <= 255) {
                            alpha = scaledAlpha;
                        }
                    }
                    // Move the color to the requested L*, keeping its hue and as much chroma as possible.
                    lStarDone: {
                        if (hasLStar) {
                            Cam16Color cam = Cam16Color.fromColor(color);
                            float hue = cam.hue;
                            float maxChroma = cam.chroma;
                            CamViewingConditions conditions = CamViewingConditions.DEFAULT;
                            // Colors with chroma below 1, and targets that round to 0 or 100, skip
                            // the search and take argbFromLstar directly.
                            if (!(maxChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float clampedHue;
                                if (hue < 0.0F) {
                                    clampedHue = 0.0F;
                                } else {
                                    clampedHue = Math.min(360.0F, hue);
                                }
                                // The outer loop binary-searches chroma between 0 and the source
                                // chroma and stops once that range is narrower than 0.4.
                                float tryChroma = maxChroma;
                                float minChroma = 0.0F;
                                boolean firstTry = true;
                                Cam16Color best = null;
                                while (Math.abs(minChroma - maxChroma) >= 0.4F) {
                                    float lowestDeltaL = 1000.0F;
                                    float highJ = 100.0F;
                                    float lowJ = 0.0F;
                                    float lowestDeltaE = 1000.0F;
                                    Cam16Color bestForChroma = null;
                                    // The inner loop binary-searches CAM16 J from 0 to 100 at the
                                    // current chroma and hue until the interval is 0.01 wide.
                                    while (Math.abs(lowJ - highJ) > 0.01F) {
                                        float midJ = (highJ - lowJ) / 2.0F + lowJ;
                                        int argb = Cam16Color.fromJch(midJ, tryChroma, clampedHue).viewed(CamViewingConditions.DEFAULT);
                                        float red = ObjectUtils.linearized(Color.red(argb));
                                        float green = ObjectUtils.linearized(Color.green(argb));
                                        float blue = ObjectUtils.linearized(Color.blue(argb));
                                        // Luminance Y is the dot product of the linearized
                                        // channels with the Y row of the sRGB-to-XYZ matrix,
                                        // scaled down by 100 before the L* formula.
                                        float[] yRow = ObjectUtils.SRGB_TO_XYZ[1];
                                        float redPart = red * yRow[0];
                                        float redGreenPart = green * yRow[1] + redPart;
                                        float y = (blue * yRow[2] + redGreenPart) / 100.0F;
                                        float argbLStar;
                                        // CIE L* from Y is linear below 0.008856 and a cube root
                                        // above; for example, Y = 0.18 gives 116 * 0.5646 - 16 ≈
                                        // 49.5.
                                        if (y <= 0.008856452F) {
                                            argbLStar = y * 903.2963F;
                                        } else {
                                            argbLStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                        }
                                        float deltaL = Math.abs(lStar - argbLStar);
                                        // A candidate counts only when its L* is within 0.2 of the
                                        // target and its CAM16-UCS distance, mapped by
                                        // 1.41·d^0.63, is at most 1. That distance is measured
                                        // from the same J and chroma at the clamped hue. A later
                                        // qualifying candidate replaces an earlier one.
                                        if (deltaL < 0.2F) {
                                            Cam16Color found = Cam16Color.fromColor(argb);
                                            Cam16Color target = Cam16Color.fromJch(found.j, found.chroma, clampedHue);
                                            float dJ = found.jstar - target.jstar;
                                            float dA = found.astar - target.astar;
                                            float dB = found.bstar - target.bstar;
                                            float deltaE = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)),
                                                    0.63) * 1.41);
                                            if (deltaE <= 1.0F) {
                                                lowestDeltaE = deltaE;
                                                lowestDeltaL = deltaL;
                                                bestForChroma = found;
                                            }
                                        }
                                        if (lowestDeltaL == 0.0F && lowestDeltaE == 0.0F) {
                                            break;
                                        }
                                        // Lightness rises with J, so a too-dark result raises the
                                        // lower bound and a too-light one lowers the upper bound.
                                        if (argbLStar < lStar) {
                                            lowJ = midJ;
                                        } else {
                                            highJ = midJ;
                                        }
                                    }
                                    // The first pass tries the source chroma unchanged, and a hit
                                    // there is final; otherwise the search restarts from the
                                    // middle of 0..chroma.
                                    if (firstTry) {
                                        if (bestForChroma != null) {
                                            color = bestForChroma.viewed(conditions);
                                            break lStarDone;
                                        }
                                        tryChroma = (maxChroma - minChroma) / 2.0F + minChroma;
                                        firstTry = false;
                                    } else {
                                        // A miss lowers the chroma ceiling, while a hit records
                                        // the color and raises the floor, so best ends as the
                                        // highest chroma that matched.
                                        if (bestForChroma == null) {
                                            maxChroma = tryChroma;
                                        } else {
                                            best = bestForChroma;
                                            minChroma = tryChroma;
                                        }
                                        tryChroma = (maxChroma - minChroma) / 2.0F + minChroma;
                                    }
                                }
                                // If no chroma produced a match, the color falls back to
                                // argbFromLstar for the target.
                                if (best == null) {
                                    color = ObjectUtils.argbFromLstar(lStar);
                                } else {
                                    color = best.viewed(conditions);
                                }
                            } else {
                                color = ObjectUtils.argbFromLstar(lStar);
                            }
                        }
                    }
                    // The computed alpha replaces the top byte and keeps red, green and blue from
                    // the possibly re-solved color.
                    color = color & 0xffffff | alpha << 24;
                }
                int newCount = count + 1;
                int newSize = 8;
                // When full, the arrays grow to 8 if count is at most 4, or to twice count
                // otherwise; for example, 20 items grow to 40.
                if (newCount > colors.length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count << 1];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // Array.newInstance keeps the component type of stateSpecs, so the grown array
                    // still holds int[] elements for the copy into finalSpecs.
                    Class componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        newSize = count << 1;
                    }
                    Object[] grownSpecs = (Object[]) Array.newInstance(componentType, newSize);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = stateSpec;
                count = newCount;
            }
        }
        // The arrays are cut to exactly count entries, so ColorStateList gets no unused trailing
        // slots.
        int[] finalColors = new int[count];
        int[][] finalSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalSpecs, 0, count);
        return new ColorStateList(finalSpecs, finalColors);
    }
}
