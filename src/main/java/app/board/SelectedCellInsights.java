/*
 * Holds, in final fields, a hint cell, its hint numbers and seven number lists for row, column,
 * box and their combinations. The constructor rejects any null argument, and equals and hashCode
 * cover all nine fields. copyWith builds a new instance and takes each field either from an
 * existing instance or from its own matching argument, chosen by one bit of a mask.
 */
package app.board;

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub ui state
 * Derived values from selected cell ui interaction
 */
public final class SelectedCellInsights {

    /**
     * The cell that the hint numbers belong to; it is never null once constructed.
     */
    public final CellRC sessionHintCell;
    public final List<Integer> sessionHintNumbers;

    /**
     * The lists are stored as passed, not copied, so a caller that later changes one also changes
     * this instance and its hashCode.
     */
    public final List<Integer> rowFilterNumbers;
    public final List<Integer> colFilterNumbers;
    public final List<Integer> boxFilterNumbers;

    public final List<Integer> rowColFilterNumbers;
    public final List<Integer> rowBoxFilterNumbers;
    public final List<Integer> colBoxFilterNumbers;
    public final List<Integer> rowColBoxFilterNumbers;

    public SelectedCellInsights(CellRC sessionHintCell, List<Integer>sessionHintNumbers, List<Integer> rowFilterNumbers, List<Integer> colFilterNumbers, List<Integer> boxFilterNumbers, List<Integer> rowColFilterNumbers, List<Integer> rowBoxFilterNumbers, List<Integer> colBoxFilterNumbers, List<Integer> rowColBoxFilterNumbers) {
        // Each check throws on null before any field is assigned, so a partly filled instance
        // never comes out of the constructor.
        Intrinsics.checkNotNullParameter(sessionHintCell, "sessionHintCell");
        Intrinsics.checkNotNullParameter(sessionHintNumbers, "sessionHintNumbers");
        Intrinsics.checkNotNullParameter(rowFilterNumbers, "rowFilterNumbers");
        Intrinsics.checkNotNullParameter(colFilterNumbers, "colFilterNumbers");
        Intrinsics.checkNotNullParameter(boxFilterNumbers, "boxFilterNumbers");
        Intrinsics.checkNotNullParameter(rowColFilterNumbers, "rowColFilterNumbers");
        Intrinsics.checkNotNullParameter(rowBoxFilterNumbers, "rowBoxFilterNumbers");
        Intrinsics.checkNotNullParameter(colBoxFilterNumbers, "colBoxFilterNumbers");
        Intrinsics.checkNotNullParameter(rowColBoxFilterNumbers, "rowColBoxFilterNumbers");
        this.sessionHintCell = sessionHintCell;
        this.sessionHintNumbers = sessionHintNumbers;
        this.rowFilterNumbers = rowFilterNumbers;
        this.colFilterNumbers = colFilterNumbers;
        this.boxFilterNumbers = boxFilterNumbers;
        this.rowColFilterNumbers = rowColFilterNumbers;
        this.rowBoxFilterNumbers = rowBoxFilterNumbers;
        this.colBoxFilterNumbers = colBoxFilterNumbers;
        this.rowColBoxFilterNumbers = rowColBoxFilterNumbers;
    }

    // each set bit of the mask keeps the matching value of selectedCell
    public static SelectedCellInsights copyWith(SelectedCellInsights selectedCell, CellRC sessionHintCell, ArrayList<Integer> sessionHintNumbers, ArrayList<Integer> rowFilterNumbers, ArrayList<Integer> colFilterNumbers, ArrayList<Integer> boxFilterNumbers, ArrayList<Integer> rowColFilterNumbers, ArrayList<Integer> rowBoxFilterNumbers, ArrayList<Integer> colBoxFilterNumbers, ArrayList<Integer> rowColBoxFilterNumbers, int any){
        // Mask bits follow field order: 1 hint cell, 2 hint numbers, 4 row, 8 column, 16 box, 32
        // row-column, 64 row-box, 128 column-box, 256 row-column-box. Example: any = 6 takes the
        // hint numbers and row numbers from selectedCell and the rest from the arguments; any =
        // 511 copies every field; bits above 256 are ignored.
        if((any & 1) != 0) sessionHintCell = selectedCell.sessionHintCell;
        List<Integer> hintNumbers = (any & 2)!= 0 ? selectedCell.sessionHintNumbers : sessionHintNumbers;
        List<Integer> rowNumbers = (any & 4)!= 0 ? selectedCell.rowFilterNumbers : rowFilterNumbers;
        List<Integer> colNumbers = (any & 8)!= 0 ? selectedCell.colFilterNumbers : colFilterNumbers;
        List<Integer> boxNumbers = (any & 16)!= 0 ? selectedCell.boxFilterNumbers : boxFilterNumbers;
        List<Integer> rowColNumbers = (any & 32)!= 0 ? selectedCell.rowColFilterNumbers : rowColFilterNumbers;
        List<Integer> rowBoxNumbers = (any & 64)!= 0 ? selectedCell.rowBoxFilterNumbers : rowBoxFilterNumbers;
        List<Integer> colBoxNumbers = (any & 128)!= 0 ? selectedCell.colBoxFilterNumbers : colBoxFilterNumbers;
        List<Integer> rowColBoxNumbers = (any & 256)!= 0 ? selectedCell.rowColBoxFilterNumbers : rowColBoxFilterNumbers;
        // An argument whose bit is clear must be non-null, because the constructor check throws on
        // it; null is only allowed where the bit takes the field from selectedCell.
        return new SelectedCellInsights(sessionHintCell, hintNumbers, rowNumbers, colNumbers, boxNumbers, rowColNumbers, rowBoxNumbers, colBoxNumbers, rowColBoxNumbers);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The pattern match returns false for null and for any other type.
        if (!(obj instanceof SelectedCellInsights other)) return false;
        // areEqual treats two nulls as equal and otherwise calls equals, so the lists compare
        // element by element in order: [1, 2] differs from [2, 1].
        if(!Intrinsics.areEqual(sessionHintCell, other.sessionHintCell))return false;
        if(!Intrinsics.areEqual(sessionHintNumbers, other.sessionHintNumbers))return false;
        if(!Intrinsics.areEqual(rowFilterNumbers, other.rowFilterNumbers))return false;
        if(!Intrinsics.areEqual(colFilterNumbers, other.colFilterNumbers))return false;
        if(!Intrinsics.areEqual(boxFilterNumbers, other.boxFilterNumbers))return false;
        if(!Intrinsics.areEqual(rowColFilterNumbers, other.rowColFilterNumbers))return false;
        if(!Intrinsics.areEqual(rowBoxFilterNumbers, other.rowBoxFilterNumbers))return false;
        if(!Intrinsics.areEqual(colBoxFilterNumbers, other.colBoxFilterNumbers))return false;
        if(!Intrinsics.areEqual(rowColBoxFilterNumbers, other.rowColBoxFilterNumbers))return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No field can be null after construction, so each hashCode is called directly; lists hash
        // by content, which keeps hashes equal whenever equals holds.
        int result = sessionHintCell.hashCode();
        result = 31 * result + sessionHintNumbers.hashCode();
        result = 31 * result + rowFilterNumbers.hashCode();
        result = 31 * result + colFilterNumbers.hashCode();
        result = 31 * result + boxFilterNumbers.hashCode();
        result = 31 * result + rowColFilterNumbers.hashCode();
        result = 31 * result + rowBoxFilterNumbers.hashCode();
        result = 31 * result + colBoxFilterNumbers.hashCode();
        result = 31 * result + rowColBoxFilterNumbers.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all nine fields by name in declaration order.
        return "SelectedCellInsights(sessionHintCell=" + sessionHintCell + ", sessionHintNumbers=" + sessionHintNumbers + ", rowFilterNumbers=" + rowFilterNumbers + ", colFilterNumbers=" + colFilterNumbers + ", boxFilterNumbers=" + boxFilterNumbers + ", rowColFilterNumbers=" + rowColFilterNumbers + ", rowBoxFilterNumbers=" + rowBoxFilterNumbers + ", colBoxFilterNumbers=" + colBoxFilterNumbers + ", rowColBoxFilterNumbers=" + rowColBoxFilterNumbers + ")";
    }
}
