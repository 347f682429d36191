/*
 * Holds one PlateHolder, built from two type-and-value pairs passed through in order.
 */
package unnamed;

public final class PlateHolderWrapper
{
    public final PlateHolder holder;
    
    public PlateHolderWrapper(final EntryType firstType, final Object first, final EntryType secondType, final Object second) {
        this.holder = new PlateHolder(firstType, first, secondType, second);
    }
}
