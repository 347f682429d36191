/*
 * What a controller applies its tags to.
 */
package unnamed;

import java.util.Set;

public interface TagTarget {
    void setTags(Set tags);
}
