/*
 * Pairs a list of items with a long timestamp, both fixed when the object is built.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedList
{
    public final ArrayList items;
    
    public final long timestamp;
    
    public TimedList(final ArrayList list, final long time) {
        this.items = list;
        this.timestamp = time;
    }
}
