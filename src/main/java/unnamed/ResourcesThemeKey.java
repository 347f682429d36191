/*
 * A value key pairing a Resources with a Resources.Theme. Two keys are equal when they have the
 * same class, equal resources and themes that ObjectUtils2.equal accepts. The hash is taken from
 * both fields, matching equals.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Key pairing a Resources instance with a Resources.Theme.
 */
public final class ResourcesThemeKey {

    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources r, Resources.Theme t) {
        resources = r;
        theme = t;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other != null && ResourcesThemeKey.class == other.getClass() && resources.equals(((ResourcesThemeKey)other).resources) && ObjectUtils2.equal(theme, ((ResourcesThemeKey)other).theme)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return ObjectUtils2.hashOf(resources, theme);
    }
}
