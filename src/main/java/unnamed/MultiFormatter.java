/*
 * Function object whose kind byte, fixed at construction, selects how the argument is turned into
 * a display value. Kinds 5 to 7 render an Integer in hexadecimal and kind 4 renders an unsigned
 * byte. Kinds 2 and 3 read Entry bounds, kind 1 summarizes a File, kind 0 takes the second element
 * of a List, and any other kind formats a CacheRow as a line of text.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class MultiFormatter
implements ActionFunction {
    public final byte kind;

    public MultiFormatter(byte by) {
        this.kind = by;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                object = (CacheRow)object;
                object.getClass();
                Object object2 = ((CacheRow)object).key;
                Object object3 = ((CacheRow)object).label;
                Object object4 = ((CacheRow)object).englishLabel;
                // Joins key, label and English label with spaces and ends with a newline, e.g.
                // "waves Волны Waves\n".
                return object2 + " " + object3 + " " + object4 + "\n";
            }
            case 7: {
                object = (Integer)object;
                lu0.a(16);
                // Uses radix 16 with lowercase digits, e.g. 255 becomes "ff" and -1 becomes "-1".
                object = Integer.toString((Integer)object, 16);
                object.getClass();
                return object;
            }
            case 6: {
                object = (Integer)object;
                lu0.a(16);
                object = Integer.toString((Integer)object, 16);
                object.getClass();
                return object;
            }
            case 5: {
                object = (Integer)object;
                lu0.a(16);
                object = Integer.toString((Integer)object, 16);
                object.getClass();
                return object;
            }
            case 4: {
                // Masking with 255 gives the unsigned value, so byte -1 prints as "255".
                return String.valueOf((int)((Byte)object).byteValue() & 255);
            }
            case 3: {
                object = (Entry)object;
                object.getClass();
                return ((Entry)object).bounds.left;
            }
            case 2: {
                object = (Entry)object;
                object.getClass();
                // Returns the top coordinate of the entry's bounds divided by 40.
                return ((Entry)object).bounds.top / 40;
            }
            case 1: {
                object = (File)((Object)object);
                ((File)object).getClass();
                if (((File)object).exists()) {
                    // The size and modification time, joined by a colon, reflect the file's
                    // current state, and a missing file yields "-".
                    return ((File)object).length() + ":" + ((File)object).lastModified();
                }
                return "-";
            }
            case 0: 
        }
        // Kind 0 lands here and returns list element 1, or "" when that element is null. The list
        // must have at least two elements for get(1) to succeed.
        object = (List)object;
        object.getClass();
        object = (String)((List)object).get(1);
        if (object == null) {
            return "";
        }
        return object;
    }
}
