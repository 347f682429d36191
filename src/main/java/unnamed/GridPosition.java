/*
 * An immutable row and column pair. The constructor accepts each coordinate only in 0..32766 and
 * otherwise fails through Checks3.failArgument.
 */
package unnamed;

public final class GridPosition {
    public final int column;
    public final int row;

    public GridPosition(int row, int column) {
        if (row < 32767 && row >= 0) {
            if (column < 32767 && column >= 0) {
                this.row = row;
                this.column = column;
                return;
            }
            Checks3.failArgument("Failed requirement.");
            throw null;
        }
        Checks3.failArgument("Failed requirement.");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GridPosition) && this.row == ((GridPosition) obj).row && this.column == ((GridPosition) obj).column;
    }

    @Override
    public final int hashCode() {
        // Both values fit in 16 bits, so distinct positions never share a hash. For example, row
        // 2, column 5 gives (2 << 16) | 5 = 131077.
        return (this.row << 16) | this.column;
    }

    @Override
    public final String toString() {
        // The digits are joined with no separator, so row 4, column 7 gives "47".
        return this.row + "" + this.column;
    }
}
