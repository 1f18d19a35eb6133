/*
 * Places a chosen number in the board's selected cell and then looks at that cell's row, column
 * and box for completion. After placing the number it calls recalculate, then passes BoxScope and
 * ColumnScope to k0_2.h together with the stored scope. It then scans the row, column and box in
 * turn, using one coordinate list and a CellScope with index 0, 1 or 2 for each. When every cell
 * of a group counts as filled, that group's CellScope gets the list of its coordinates. Placement
 * runs before the scans, so the new number counts toward completion.
 */
package app.viewmodel.coroutines;

import app.board.SudokuMatrix;
import celltypes.CellFlagKind;
import celltypes.CellStateKind;
import celltypes.CellValueKind;
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell;
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import h9.y_2;
import l8.v_2;
import p6.k0_2;
import p8.e_2;
import r8.i_2;
import v8.p_2;

import java.util.ArrayList;

public final class BoardHighlightCoroutine2 extends i_2 implements p_2 {
    /**
     * Number written into the selected cell.
     */
    public final int number;
    /**
     * Set by c on the fresh copy; j reads it back as the scope passed to k0_2.h.
     */
    public Object scope;
    public final BoardViewModel viewModel;

    public BoardHighlightCoroutine2(BoardViewModel boardViewModel, int i, e_2 continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
        this.number = i;
    }

    @Override
    public final e_2 c(Object scopeArg, e_2 continuation) {
        BoardHighlightCoroutine2 boardHighlightCoroutine2 = new BoardHighlightCoroutine2(viewModel, number, continuation);
        boardHighlightCoroutine2.scope = scopeArg;
        return boardHighlightCoroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardHighlightCoroutine2) c((y_2) obj, (e_2) obj2)).j(v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        // c7.e_2.s0 is called on the incoming value before any board work.
        c7.e_2.s0(obj);
        y_2 coroutineScope = (y_2) scope;
        BoardViewModel boardViewModel = viewModel;
        SudokuMatrix sudokuMatrix = boardViewModel.matrix;
        // The matrix keeps selectedRow and selectedColumn one-based, so both are reduced by one to
        // index cells. The number is placed with the DEFAULT flag, which is the same flag the
        // filled test below looks for.
        BoardViewModel.placeNumber(boardViewModel,
                sudokuMatrix.selectedRow - 1,
                sudokuMatrix.selectedColumn - 1,
                number,
                CellFlagKind.DEFAULT.value);
        // Called after placement and before the scans, so the scans read the matrix as it stands
        // after this step.
        boardViewModel.matrix.recalculate();
        k0_2.h(coroutineScope, new BoxScope(boardViewModel, null));
        k0_2.h(coroutineScope, new ColumnScope(boardViewModel, null));
        SudokuMatrix sudokuMatrix2 = boardViewModel.matrix;
        // Index 0 serves the row, 1 the column and 2 the box.
        CellScope cellScope = new CellScope(boardViewModel, 0);
        CellScope cellScope2 = new CellScope(boardViewModel, 1);
        CellScope cellScope3 = new CellScope(boardViewModel, 2);
        int selectedRow = sudokuMatrix2.selectedRow - 1;
        int selectedColumn = sudokuMatrix2.selectedColumn - 1;
        // One list is shared by all three scans and cleared after the row and column scans, so
        // each callback gets only its own group's coordinates.
        ArrayList arrayList = new ArrayList();

        // A cell counts when it holds a flagged entered value or is of the value kind.
        boolean rowComplete = true;
        // Only filled cells are collected, and one gap stops the call. On a 9x9 board with one
        // empty cell in the row, the list holds 8 entries and cellScope is not invoked.
        for (int i = 0; i < sudokuMatrix2.size; i++) {
            Cell cell = sudokuMatrix2.cells[selectedRow][i];
            boolean filled = (cell.kind == CellStateKind.INSTANCE.code && cell.value != 0 && cell.flag == CellFlagKind.DEFAULT.value)
                    || cell.kind == CellValueKind.INSTANCE.code;
            if (!filled) {
                rowComplete = false;
                continue;
            }
            arrayList.add(new CellRC(selectedRow, i));
        }
        if (rowComplete) {
            cellScope.invoke(arrayList);
        }
        arrayList.clear();

        boolean columnComplete = true;
        for (int i2 = 0; i2 < sudokuMatrix2.size; i2++) {
            Cell cell = sudokuMatrix2.cells[i2][selectedColumn];
            boolean filled = (cell.kind == CellStateKind.INSTANCE.code && cell.value != 0 && cell.flag == CellFlagKind.DEFAULT.value)
                    || cell.kind == CellValueKind.INSTANCE.code;
            if (filled) {
                arrayList.add(new CellRC(i2, selectedColumn));
            } else {
                columnComplete = false;
            }
            // One gap clears columnComplete for good, and the call is allowed only at the last
            // index, so it fires at most once.
            if (columnComplete && i2 == sudokuMatrix2.size - 1) {
                cellScope2.invoke(arrayList);
            }
        }
        arrayList.clear();

        // On a 6x6 board a box is blockSize rows high and size / blockSize columns wide.
        int size = sudokuMatrix2.size;
        int blockSize = sudokuMatrix2.blockSize;
        // With size 9, blockSize 3 and zero-based cell (4, 7), blockRow is 1 and blockColumn is 2,
        // so rows 3–5 and columns 6–8 are scanned. On a 6x6 board with blockSize 2, cell (3, 4)
        // gives rows 2–3 and columns 3–5.
        int blockRow = selectedRow / blockSize;
        int blockColumn;
        if (size == 6) {
            blockColumn = selectedColumn / (size / blockSize);
        } else {
            blockColumn = selectedColumn / blockSize;
        }
        int rowStart = blockRow * blockSize;
        int rowEnd = rowStart + blockSize;
        int columnStart;
        int columnEnd;
        if (size == 6) {
            int blockWidth = size / blockSize;
            columnStart = blockColumn * blockWidth;
            columnEnd = blockWidth + columnStart;
        } else {
            columnStart = blockColumn * blockSize;
            columnEnd = columnStart + blockSize;
        }
        // visited counts the box cells seen so far; the call fires only when it reaches size and
        // no gap has been found. On a 9x9 board that is the ninth cell.
        int visited = 0;
        boolean boxComplete = true;
        for (int row = rowStart; row < rowEnd; row++) {
            for (int column = columnStart; column < columnEnd; column++) {
                visited++;
                Cell cell = sudokuMatrix2.cells[row][column];
                boolean filled = (cell.kind == CellStateKind.INSTANCE.code && cell.value != 0 && cell.flag == CellFlagKind.DEFAULT.value)
                        || cell.kind == CellValueKind.INSTANCE.code;
                if (filled) {
                    arrayList.add(new CellRC(row, column));
                } else {
                    boxComplete = false;
                }
                if (boxComplete && visited == sudokuMatrix2.size) {
                    cellScope3.invoke(arrayList);
                }
            }
        }
        return v_2.a;
    }
}
