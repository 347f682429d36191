/*
 * Builds a ColorItem for the activity from a ColorSpec that pairs the given id with its hex
 * string.
 */
package unnamed;

import local.pddassistant.ColorsActivity;

public abstract class ColorItemFactory {
    public static ColorItem create(ColorsActivity activity, int id, String hex) {
        int index = id;
        return new ColorItem(activity, new ColorSpec(index, hex));
    }
}
