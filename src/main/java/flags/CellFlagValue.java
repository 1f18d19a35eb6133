package flags;

/**
 * A code that a cell or a history entry stores: the matrix compares a cell's propertyType and
 * validity with the id of these values, and the history entries (Tier10..Tier14) carry theirs.
 */
public class CellFlagValue {
    public final int id;
    public final int second;
    public final int third;
    /** The same code under the name the goal graph and the board view read. */
    public final int code;

    public CellFlagValue(int id, int second, int third) {
        this.id = id;
        this.second = second;
        this.third = third;
        this.code = id;
    }

    public final int getCode() {
        return code;
    }

    // Board: the code under the name the board view model reads.
    public final int getValue() {
        return id;
    }
}
