package flags;

/**
 * A code that a cell or a history entry stores: the matrix compares a cell's propertyType and
 * validity with the id of these values, and the history entries (Tier10..Tier14) carry theirs.
 */
public class CellFlagValue {
    public final int id;
    public final int second;
    public final int third;

    public CellFlagValue(int id, int second, int third) {
        this.id = id;
        this.second = second;
        this.third = third;
    }
}
