/*
 * Returns the label of the entry with the greatest scale, or "und" when the list is empty or no
 * scale is above 0.
 */
package unnamed;

import java.util.Iterator;

public abstract class LanguageUtils {
    public static String dominantLanguage(FieldList entries) {
        Iterator iterator = entries.iterator();
        float best = 0.0F;
        String label = "und";

        while (iterator.hasNext()) {
            ProtoSettings entry = (ProtoSettings) iterator.next();
            // Ties keep the earlier entry.
            if (!(best >= entry.getScale())) {
                best = entry.getScale();
                label = entry.getLabel();
            }
        }

        return label;
    }

}
