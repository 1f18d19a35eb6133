/*
 * Adds a number to the pencil marks of the selected cell, but only when no placed digit already
 * rules it out. The 1-based selection is shifted to 0-based indices, and the row, column and box
 * of an empty selected cell are searched for the number. Each match is passed to addToHistory
 * instead of changing the marks. With no match, the old marks are recorded in actionHistory and
 * the number is appended. autoSave runs in every case.
 */
package app.viewmodel.coroutines;

import app.core2.MultiTarget;
import app.board.Tier11;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import history.CellHistoryEntry;
import history.CellVisibilityKind;

import java.util.Iterator;
import java.util.List;

public final class BoardEliminateCandidateAction extends r8.i_2 implements v8.p_2 {
    public final int value;
    public final BoardViewModel viewModel;

    public BoardEliminateCandidateAction(BoardViewModel viewModel, int value, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardEliminateCandidateAction(viewModel, this.value, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardEliminateCandidateAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        var board = viewModel.board;
        int y = board.selectedRow - 1;
        int x = board.selectedColumn - 1;
        if (!viewModel.isOutOfBounds(y, x)) {
            try {
                int i = value;
                // Nothing happens if the selected cell already holds a value.
                if (board.cells[y][x].value == 0) {
                    int boardSize = board.size;
                    boolean addToHistory = false;
                    // Walks column x and row y together over board.size indices.
                    for (int i2 = 0; i2 < boardSize; i2++) {
                        if (board.cells[i2][x].value == i) {
                            viewModel.addToHistory(i2, x);
                            addToHistory = true;
                        }
                        if (board.cells[y][i2].value == i) {
                            viewModel.addToHistory(y, i2);
                            addToHistory = true;
                        }
                    }
                    int size = board.size;
                    int sqrtOfBoardSize = board.blockSize;
                    int blockRow = y / sqrtOfBoardSize;
                    // blockSize is the box height; on a board of size 6 the box width is size
                    // divided by blockSize. For example, with size 6, blockSize 2, y 3 and x 4,
                    // the box covers rows 2 to 3 and columns 3 to 5. With size 9, blockSize 3 and
                    // x 4, it covers columns 3 to 5.
                    int blockCol = (size == 6) ? x / (size / sqrtOfBoardSize) : x / sqrtOfBoardSize;
                    int startRow = blockRow * sqrtOfBoardSize;
                    int endRow = startRow + sqrtOfBoardSize;
                    int startCol;
                    int endCol;
                    if (size == 6) {
                        // on 6x6 boards the box width differs from the box height
                        int boxWidth = size / sqrtOfBoardSize;
                        startCol = blockCol * boxWidth;
                        endCol = boxWidth + startCol;
                    } else {
                        startCol = blockCol * sqrtOfBoardSize;
                        endCol = startCol + sqrtOfBoardSize;
                    }
                    // A matching cell that also lies in the selected row or column is passed to
                    // addToHistory a second time.
                    for (int row = startRow; row < endRow; row++) {
                        for (int col = startCol; col < endCol; col++) {
                            if (board.cells[row][col].value == i) {
                                viewModel.addToHistory(row, col);
                                addToHistory = true;
                            }
                        }
                    }
                    // The loop leaves the marks untouched if the number is already there. The
                    // change is recorded only after the whole list has been checked without a hit.
                    if (!addToHistory) {
                        List<Integer> list = board.cells[y][x].userPencilList;
                        Iterator<Integer> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                MultiTarget sudokuActionHistory = viewModel.actionHistory;
                                int code = Tier11.INSTANCE.code;
                                int code2 = CellVisibilityKind.INSTANCE.code;
                                List<Integer> pencilMarks = board.cells[y][x].userPencilList;
                                ((List) sudokuActionHistory.target).add(new CellHistoryEntry(code2, y, x, code, pencilMarks, 128));
                                List<Integer> listA = board.cells[y][x].userPencilList;
                                listA.add(value);
                                board.setCandidates(y, x, m8.o_2.n1(listA));
                                break;
                            }
                            if (it.next().intValue() == i) {
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        viewModel.autoSave();
        return l8.v_2.a;
    }
}
