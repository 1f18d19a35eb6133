/*
 * Holds one square Sudoku board of 6, 9 or 16 cells a side in two forms: a grid of Cell objects
 * and a plain int matrix. Every change to a cell puts a new Cell into the grid through
 * Cell.copy$default. setSudokuType fixes the side and box size and builds both grids again, so it
 * has to run before generate. generate draws a target count of givens and blanks every cell.
 * applyRemovalPattern and markCells turn a solved int matrix into givens and blanks, and the
 * backtracking solvers fill such a matrix. getCandidates, getMissingDigits and removeFromPeers
 * read or prune digits at the 1-based cursor and hint positions kept in the public fields.
 */
package app.board;

import flags.CellFlagValue;
import cellstate.HintedFlag;
import cellstate.InitialProperty;
import cellstate.InvisibleState;
import cellstate.SourceProperty;
import cellstate.UserInputProperty;
import cellstate.ValidFlag;
import cellstate.VisibleState;
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell;
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import logging.Logger;
import model.DifficultyLevel;
import model.GiantDifficulty;
import model.KidDifficulty;
import model.NormalDifficulty;
import model.SudokuType;
import util.CollectionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class SudokuMatrix {
    /**
     * Cursor position, 1-based: removeFromPeers subtracts 1 before indexing the grid. reset sets
     * both fields back to 0.
     */
    public int selectedRow;
    public int selectedColumn;
    /**
     * Hint cell, 1-based. getCandidates subtracts 1 and returns an empty list when the result
     * falls outside the board, so 0 here means no hint cell.
     */
    public int hintRow;
    public int hintColumn;
    /**
     * A size by size grid indexed [row][col]. Its entries are swapped for new Cell objects one at
     * a time, and setSudokuType builds the whole grid again.
     */
    public Cell[][] cells;
    /**
     * Starts as a single row of length zero. Outside the constructor it is only read and written
     * through getBoxPattern and setBoxPattern.
     */
    public int[][] emptyGrid;
    /**
     * generate sets this to true. Neither reset nor resetCells clears it.
     */
    public boolean generated;
    public CollectionsUtil rule;
    /**
     * Chooses which peers getCandidates strikes out. The default, SwipeLeftState, strikes none.
     */
    public CellScope scope;
    /**
     * Side length: 6, 9 or 16. Together with blockSize it decides the shape of a box.
     */
    public int size = 16;
    public int solvedCount;
    /**
     * Same dimensions as cells. resetCells zeroes it.
     */
    public int[][] values;
    /**
     * Box height in rows. The box width is also blockSize, except on the 6×6 board, where it is
     * size / blockSize = 3.
     */
    public int blockSize = 4;
    /**
     * Drawn by generate from the difficulty's givens range.
     */
    public int targetGivens = 0;
    /**
     * Offset inside a box that getMissingDigits samples in every box. randomizeBoxOrigin keeps it
     * inside the first box.
     */
    public CellRC boxOrigin = new CellRC(0, 0);
    /**
     * Sets the step sizes in getMissingDigits and the ranges in randomizeBoxOrigin. It must agree
     * with size and blockSize, and setSudokuType changes all three together.
     */
    public SudokuType sudokuType = NormalDifficulty.INSTANCE;

    public SudokuMatrix() {
        // Builds a 16 by 16 board to match the starting size of 16 and blockSize of 4.
        // setSudokuType replaces both grids when another size is chosen.
        int[][] grid = new int[16][];
        for (int row = 0; row < 16; row++) {
            grid[row] = new int[this.size];
        }
        this.values = grid;
        int rows = this.size;
        Cell[][] cellGrid = new Cell[rows][];
        for (int row = 0; row < rows; row++) {
            int cols = this.size;
            Cell[] cellArr = new Cell[cols];
            for (int col = 0; col < cols; col++) {
                // Each placeholder cell gets its own two new lists, so no two cells share a pencil
                // list.
                cellArr[col] = new Cell(0, 0, 0, -1, -1, 0, 0, new ArrayList(), new ArrayList());
            }
            cellGrid[row] = cellArr;
        }
        this.cells = cellGrid;
        // With SwipeLeftState, getCandidates returns every digit with nothing struck out.
        this.scope = SwipeLeftState.INSTANCE;
        this.rule = DefaultRule.INSTANCE;
        this.emptyGrid = new int[][]{new int[0]};
    }

    /**
     * Returns false if the digit at matrix[r][c] also appears elsewhere in its row, column or box.
     * An empty cell (0 or below) always passes. r and c are 0-based, and matrix must be at least
     * size by size.
     */
    public final boolean isValidPlacement(int[][] matrix, int r, int c) {
        if (matrix[r][c] > 0) {
            // One loop checks both the column (matrix[i][c]) and the row (matrix[r][i]). The tests
            // r != i and c != i skip the cell itself.
            for (int i = 0; i < this.size; i++) {
                int columnValue = matrix[i][c];
                int current = matrix[r][c];
                if (columnValue == current && r != i) {
                    return false;
                }
                if (matrix[r][i] == current && c != i) {
                    return false;
                }
            }
            int size = this.size;
            int blockSize = this.blockSize;
            int boxRow = r / blockSize;
            // On 6×6, blockSize 2 gives boxes 2 rows tall and 6 / 2 = 3 columns wide: r = 3, c = 4
            // gives rows 2..3 and columns 3..5. On 9×9, r = 4, c = 7 gives rows 3..5 and columns
            // 6..8.
            int boxCol = size == 6 ? c / (size / blockSize) : c / blockSize;
            int rowStart = boxRow * blockSize;
            int rowEnd = rowStart + blockSize;
            int boxWidth = size == 6 ? size / blockSize : blockSize;
            int colStart = boxWidth * boxCol;
            int colEnd = colStart + boxWidth;
            if (rowStart < rowEnd) {
                while (true) {
                    int nextRow = rowStart + 1;
                    for (int col = colStart; col < colEnd; col++) {
                        // Both r and c must differ, so cells sharing the row or column are skipped
                        // here because the loop above already checked them.
                        if (matrix[rowStart][col] == matrix[r][c] && r != rowStart && c != col) {
                            return false;
                        }
                    }
                    if (nextRow >= rowEnd) {
                        break;
                    }
                    rowStart = nextRow;
                }
            }
        }
        return true;
    }

    // Finds rectangles of user-input cells whose values could be swapped and turns one random corner into a given.
    // In Cell.copy$default every set bit of the mask keeps the matching field of the original cell.
    public final void applyParadoxes() {
        // Each (i, j) pair is visited twice: once as cells[i][j] and once transposed as
        // cells[j][i]. The two blocks differ only in which cell starts the search and in the
        // logged text.
        int size = this.size;
        for (int i = 0; i < size; i++) {
            int cols = this.size;
            for (int j = 0; j < cols; j++) {
                Cell cell = this.cells[i][j];
                if (cell.propertyType == UserInputProperty.INSTANCE.id) {
                    int nextCol = cell.col;
                    // Partners are sought to the right along the cell's own row. nextCol is
                    // increased before use, so the search starts at col + 1, and isInBounds drops
                    // the last step, which reaches size.
                    while (nextCol < this.size) {
                        nextCol++;
                        int firstRow = cell.row;
                        if (isInBounds(firstRow, nextCol)) {
                            Cell[][] grid = this.cells;
                            Cell[] firstRowCells = grid[firstRow];
                            Cell partner = firstRowCells[nextCol];
                            if (partner.propertyType == UserInputProperty.INSTANCE.id) {
                                int firstCol = cell.col;
                                Cell first = firstRowCells[firstCol];
                                int secondRow = partner.row;
                                Cell[] secondRowCells = grid[secondRow];
                                int secondCol = partner.col;
                                Cell second = secondRowCells[secondCol];
                                int rows = this.size;
                                // For each row k, the cells in the two partner columns close a
                                // rectangle. A match needs all four cells to be user input, with
                                // third equal to second and fourth equal to first, so the two
                                // digits could trade rows. Example: first = 5 and second = 8 in
                                // row 2, while row 6 holds 8 under first and 5 under second.
                                for (int k = 0; k < rows; k++) {
                                    Cell[] otherRow = this.cells[k];
                                    Cell third = otherRow[firstCol];
                                    Cell fourth = otherRow[secondCol];
                                    int thirdType = third.propertyType;
                                    int userInput = UserInputProperty.INSTANCE.id;
                                    if (thirdType == userInput && fourth.propertyType == userInput) {
                                        int secondValue = second.correctValue;
                                        if (third.correctValue == secondValue && first.correctValue == fourth.correctValue) {
                                            // nextInt(4) + 1 picks corner 1 to 4 with equal
                                            // chance.
                                            int corner = new Random().nextInt(4) + 1;
                                            int thirdCol = third.col;
                                            int thirdRow = third.row;
                                            int fourthCol = fourth.col;
                                            int fourthRow = fourth.row;
                                            CellRC target;
                                            if (corner == 1) {
                                                target = new CellRC(first.row, first.col);
                                            } else if (corner == 2) {
                                                target = new CellRC(second.row, second.col);
                                            } else if (corner == 3) {
                                                target = new CellRC(thirdRow, thirdCol);
                                            } else {
                                                target = new CellRC(fourthRow, fourthCol);
                                            }
                                            Cell[] targetRow = this.cells[target.row];
                                            int targetCol = target.col;
                                            Cell targetCell = targetRow[targetCol];
                                            int source = SourceProperty.INSTANCE.id;
                                            // Mask 443 leaves only bits 2 and 6 clear. The copy
                                            // therefore takes just two new values: the cell's own
                                            // correct value in the slot setCellValue writes, and
                                            // the source property id. The grid entry is replaced,
                                            // so later reads of this.cells see this corner as a
                                            // given.
                                            targetRow[targetCol] = Cell.copy$default(targetCell, 0, 0, targetCell.correctValue, 0, 0, 0, source, null, null, 443);
                                            Logger.log("SudokuMatrix",
                                                    new StringBuilder("Row-Wise Paradox Found = Cell-1: [").append(firstRow).append("][").append(firstCol).append(
                                                    "] Cell-2: [").append(secondRow).append("][").append(secondCol)
                                                    .append("] Cell-3: [").append(thirdRow).append("][").append(thirdCol)
                                                    .append("] Cell-4: [").append(fourthRow).append("][").append(fourthCol)
                                                    .append("]").toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The same search again, started from the transposed cell. It still looks
                // rightward along that cell's row field.
                Cell transposed = this.cells[j][i];
                if (transposed.propertyType == UserInputProperty.INSTANCE.id) {
                    int nextCol = transposed.col;
                    while (nextCol < this.size) {
                        nextCol++;
                        int firstRow = transposed.row;
                        if (isInBounds(firstRow, nextCol)) {
                            Cell[][] grid = this.cells;
                            Cell[] firstRowCells = grid[firstRow];
                            Cell partner = firstRowCells[nextCol];
                            if (partner.propertyType == UserInputProperty.INSTANCE.id) {
                                int firstCol = transposed.col;
                                Cell first = firstRowCells[firstCol];
                                int secondRow = partner.row;
                                Cell[] secondRowCells = grid[secondRow];
                                int secondCol = partner.col;
                                Cell second = secondRowCells[secondCol];
                                int rows = this.size;
                                for (int k = 0; k < rows; k++) {
                                    Cell[] otherRow = this.cells[k];
                                    Cell third = otherRow[firstCol];
                                    Cell fourth = otherRow[secondCol];
                                    int thirdType = third.propertyType;
                                    int userInput = UserInputProperty.INSTANCE.id;
                                    if (thirdType == userInput && fourth.propertyType == userInput) {
                                        int secondValue = second.correctValue;
                                        if (third.correctValue == secondValue && first.correctValue == fourth.correctValue) {
                                            int corner = new Random().nextInt(4) + 1;
                                            int thirdCol = third.col;
                                            int thirdRow = third.row;
                                            int fourthCol = fourth.col;
                                            int fourthRow = fourth.row;
                                            CellRC target;
                                            if (corner == 1) {
                                                target = new CellRC(first.row, first.col);
                                            } else if (corner == 2) {
                                                target = new CellRC(second.row, second.col);
                                            } else if (corner == 3) {
                                                target = new CellRC(thirdRow, thirdCol);
                                            } else {
                                                target = new CellRC(fourthRow, fourthCol);
                                            }
                                            Cell[] targetRow = this.cells[target.row];
                                            int targetCol = target.col;
                                            Cell targetCell = targetRow[targetCol];
                                            int source = SourceProperty.INSTANCE.id;
                                            targetRow[targetCol] = Cell.copy$default(targetCell, 0, 0, targetCell.correctValue, 0, 0, 0, source, null, null, 443);
                                            Logger.log("SudokuMatrix",
                                                    new StringBuilder("Column-Wise Paradox Found = Cell-1: [").append(firstRow).append("][").append(firstCol).append(
                                                    "] Cell-2: [").append(secondRow).append("][").append(secondCol)
                                                    .append("] Cell-3: [").append(thirdRow).append("][").append(thirdCol)
                                                    .append("] Cell-4: [").append(fourthRow).append("][").append(fourthCol)
                                                    .append("]").toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void clearCandidates(int row, int col) {
        // Mask 383 clears only bit 7, so the copy keeps every field except fastPencilList, which
        // becomes a new empty list.
        Cell cell = this.cells[row][col];
        this.cells[row][col] = Cell.copy$default(cell, 0, 0, 0, 0, 0, 0, 0, new ArrayList(), null, 383);
    }

    public final void clearRemovedCandidates(int row, int col) {
        // Mask 255 clears only bit 8, so only userPencilList is replaced by a new empty list.
        Cell cell = this.cells[row][col];
        this.cells[row][col] = Cell.copy$default(cell, 0, 0, 0, 0, 0, 0, 0, null, new ArrayList(), 255);
    }

    public final void generate(DifficultyLevel difficultyLevel) {
        Logger.info(difficultyLevel.label, this.sudokuType);
        Random random = new Random();
        // The draw is inclusive at both ends. Example: minGivens 30 and maxGivens 35 give
        // nextInt(6) in 0..5, which becomes 30..35.
        this.targetGivens = random.nextInt((difficultyLevel.maxGivens - difficultyLevel.minGivens) + 1) + difficultyLevel.minGivens;
        // resetCells blanks values and every cell before the flag is raised, so a generated board
        // starts empty.
        resetCells();
        this.generated = true;
    }

    public final CellRC randomizeBoxOrigin() {
        CellRC cellRC;
        SudokuType sudokuType = this.sudokuType;
        if (sudokuType instanceof KidDifficulty) {
            // nextInt(n) + 1 - 1 is just nextInt(n). Kid rows fall in 0..1 and columns in 0..2,
            // the cells of one 2 by 3 box. Normal uses 0..2 for both and Giant 0..3 for both. Any
            // other type throws NoWhenBranchMatchedException.
            cellRC = new CellRC(new Random().nextInt((2 - 1) + 1) + 1 + (-1), new Random().nextInt((3 - 1) + 1) + 1 + (-1));
        } else if (sudokuType instanceof NormalDifficulty) {
            cellRC = new CellRC(new Random().nextInt((3 - 1) + 1) + 1 + (-1), new Random().nextInt((3 - 1) + 1) + 1 + (-1));
        } else {
            if (!(sudokuType instanceof GiantDifficulty)) {
                throw new NoWhenBranchMatchedException();
            }
            cellRC = new CellRC(new Random().nextInt((4 - 1) + 1) + 1 + (-1), new Random().nextInt((4 - 1) + 1) + 1 + (-1));
        }
        // Stored so that getMissingDigits samples the same position in every box.
        this.boxOrigin = cellRC;
        return cellRC;
    }

    public final List getMissingDigits() {
        int size = this.size;
        // Starts as 1..size. Each digit seen is overwritten with 0 in place, so the returned list
        // always has size entries.
        int[] digits = new int[size];
        for (int i = 0; i < size; i++) {
            digits[i] = i + 1;
        }
        // One cell per box: size / blockSize box rows by blockSize box columns. On the 6×6 board that
        // is 3 by 2, stepping 2 rows and 3 columns. Example: origin (1, 2) samples
        // (1,2), (1,5), (3,2), (3,5), (5,2) and (5,5).
        for (int i = 0; i < this.size / this.blockSize; i++) {
            for (int j = 0; j < this.blockSize; j++) {
                CellRC origin = this.boxOrigin;
                int originRow = origin.row;
                SudokuType sudokuType = this.sudokuType;
                int rowOffset;
                // The row step is the box height of the board type: 4, 3 or 2. The column step is
                // 4 on Giant and 3 on both Normal and Kid, whose boxes are 3 wide. A type outside
                // these three throws.
                if (sudokuType instanceof GiantDifficulty) {
                    rowOffset = i * 4;
                } else if (sudokuType instanceof NormalDifficulty) {
                    rowOffset = i * 3;
                } else {
                    if (!(sudokuType instanceof KidDifficulty)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    rowOffset = i * 2;
                }
                int row = originRow + rowOffset;
                int originCol = origin.col;
                int colOffset;
                if (sudokuType instanceof GiantDifficulty) {
                    colOffset = j * 4;
                } else {
                    if (!(sudokuType instanceof NormalDifficulty) && !(sudokuType instanceof KidDifficulty)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    colOffset = j * 3;
                }
                int col = originCol + colOffset;
                // correctValue must lie in 1..size for this index. Example on 9×9: if the nine
                // sampled cells hold 1, 2, 3, 5, 6, 7, 8, 9 and 2, the result is
                // [0,0,0,4,0,0,0,0,0].
                digits[this.cells[row][col].correctValue - 1] = 0;
            }
        }
        return ArraysKt.asList(digits);
    }

    public final int pickRandomDigitExcluding(ArrayList arrayList) {
        // Builds 1..size, removes each listed digit, then returns a random remaining digit, or 0
        // when none remain. Example: size 9, excluding [2, 5, 5] leaves seven digits to choose
        // from.
        ArrayList arrayList2 = new ArrayList(this.size);
        for (int i = 0; i < this.size; i++) {
            arrayList2.add(Integer.valueOf(i + 1));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            if (arrayList2.contains(Integer.valueOf(intValue))) {
                // remove(Integer) removes by value, not by position. The contains check makes
                // duplicates and digits outside 1..size harmless.
                arrayList2.remove(Integer.valueOf(intValue));
            }
        }
        return !arrayList2.isEmpty() ? ((Number) arrayList2.get(new Random().nextInt(arrayList2.size()))).intValue() : 0;
    }

    public final List getCandidates(CellScope cellScope) {
        // Every list returned from here on has size entries. Struck digits become 0 instead of
        // being dropped, so a caller reads position d - 1 for digit d.
        ArrayList arrayList = new ArrayList(this.size);
        for (int i = 0; i < this.size; i++) {
            arrayList.add(Integer.valueOf(i + 1));
        }
        // The hint cell is 1-based. 0, or anything past size, lands out of bounds and gives an
        // empty list.
        int row = this.hintRow - 1;
        int col = this.hintColumn - 1;
        if (!isInBounds(row, col)) {
            return CollectionsKt.emptyList();
        }
        Cell cell = this.cells[row][col];
        int propertyType = cell.propertyType;
        // A given, or a filled user cell flagged valid, gets the full list with nothing struck.
        if (propertyType == SourceProperty.INSTANCE.id) {
            return arrayList;
        }
        if (propertyType == UserInputProperty.INSTANCE.id && cell.value != 0) {
            CellFlagValue validFlag = ValidFlag.INSTANCE;
            if (cell.validity == validFlag.id) {
                return arrayList;
            }
        }
        // SwipeRightState scans the hint cell's row, ScrollUpState its column and ScrollDownState
        // its box. The hint cell is among the cells scanned, but as an unfilled or unflagged cell
        // it strikes nothing.
        if (cellScope instanceof SwipeRightState) {
            int size = this.size;
            for (int c = 0; c < size; c++) {
                Cell other = this.cells[row][c];
                int otherType = other.propertyType;
                int source = SourceProperty.INSTANCE.id;
                int value = other.value;
                // Given peers always exclude their digit. User peers exclude it only when they are
                // filled and flagged valid or hinted, so wrong entries do not hide a candidate.
                if (otherType == source) {
                    // A given's value must be 1..size, since it indexes the list directly.
                    arrayList.set(value - 1, 0);
                } else if (otherType == UserInputProperty.INSTANCE.id && value != 0) {
                    CellFlagValue validFlag = ValidFlag.INSTANCE;
                    if (other.validity == validFlag.id || other.validity == HintedFlag.INSTANCE.id) {
                        arrayList.set(value - 1, 0);
                    }
                }
            }
            return arrayList;
        }
        if (cellScope instanceof ScrollUpState) {
            int size = this.size;
            for (int r = 0; r < size; r++) {
                Cell other = this.cells[r][col];
                int otherType = other.propertyType;
                int source = SourceProperty.INSTANCE.id;
                int value = other.value;
                if (otherType == source) {
                    arrayList.set(value - 1, 0);
                } else if (otherType == UserInputProperty.INSTANCE.id && value != 0) {
                    CellFlagValue validFlag = ValidFlag.INSTANCE;
                    if (other.validity == validFlag.id || other.validity == HintedFlag.INSTANCE.id) {
                        arrayList.set(value - 1, 0);
                    }
                }
            }
            return arrayList;
        }
        // Any scope other than the three handled here, SwipeLeftState included, returns the list
        // with nothing struck.
        if (!(cellScope instanceof ScrollDownState)) {
            boolean isNoScope = cellScope instanceof SwipeLeftState;
            return arrayList;
        }
        int size = this.size;
        int blockSize = this.blockSize;
        int boxRow = row / blockSize;
        // Same box bounds as isValidPlacement: 2 rows by 3 columns on 6×6, blockSize by blockSize
        // otherwise.
        int boxCol = size == 6 ? col / (size / blockSize) : col / blockSize;
        int rowStart = boxRow * blockSize;
        int rowEnd = rowStart + blockSize;
        int boxWidth = size == 6 ? size / blockSize : blockSize;
        int colStart = boxWidth * boxCol;
        int colEnd = colStart + boxWidth;
        if (rowStart < rowEnd) {
            do {
                for (int c = colStart; c < colEnd; c++) {
                    Cell other = this.cells[rowStart][c];
                    int otherType = other.propertyType;
                    int source = SourceProperty.INSTANCE.id;
                    int value = other.value;
                    if (otherType != source) {
                        if (otherType == UserInputProperty.INSTANCE.id && value != 0) {
                            CellFlagValue validFlag = ValidFlag.INSTANCE;
                            if (other.validity == validFlag.id || other.validity == HintedFlag.INSTANCE.id) {
                                arrayList.set(value - 1, 0);
                            }
                        }
                    } else {
                        arrayList.set(value - 1, 0);
                    }
                }
                rowStart++;
            } while (rowStart < rowEnd);
        }
        return arrayList;
    }

    public final boolean solve(int[][] matrix) {
        // Fills matrix by backtracking. It returns true with every zero replaced, or false with
        // matrix left as it was passed in.
        int emptyRow = -1;
        int emptyCol = -1;
        for (int r = 0; r < this.size; r++) {
            for (int c = 0; c < this.size; c++) {
                if (matrix[r][c] == 0) {
                    emptyRow = r;
                    emptyCol = c;
                    // The break ends only the column scan. The outer loop keeps going, so the
                    // chosen cell is the first empty cell of the lowest row that has one.
                    // Backtracking works with any empty cell.
                    break;
                }
            }
        }
        // No zero left means the matrix is complete, which ends the recursion.
        if (emptyRow == -1 || emptyCol == -1) {
            return true;
        }
        int size = this.size;
        if (1 <= size) {
            int digit = 1;
            while (true) {
                int nextDigit = digit + 1;
                matrix[emptyRow][emptyCol] = digit;
                // Digits are tried in ascending order 1..size. Example: a 9×9 blank whose row
                // lacks only 7 fails on 1 to 6 and keeps 7 if the recursive call succeeds.
                if (isValidPlacement(matrix, emptyRow, emptyCol) && solve(matrix)) {
                    return true;
                }
                // Putting the 0 back makes a failed branch leave the matrix as it found it, so the
                // next digit is tested from the same state.
                matrix[emptyRow][emptyCol] = 0;
                if (nextDigit > size) {
                    break;
                }
                digit = nextDigit;
            }
        }
        return false;
    }

    public final boolean isInBounds(int row, int col) {
        // Coordinates here are 0-based, unlike the 1-based cursor and hint fields.
        return row >= 0 && row < this.size && col >= 0 && col < this.size;
    }

    public final void applyRemovalPattern(int[][] matrix, Cell[][] cellMatrix, int removeCount) {
        // Spreads removeCount across the columns, blanks those cells in cellMatrix, and then
        // rewrites every cell as either a given or an empty user-input cell.
        ArrayList perColumn = new ArrayList();
        int size = this.size;
        // Each column gets base removals, and the remainder is handed out one at a time. Example:
        // removeCount 50 on 9×9 gives base 5 and remainder 5, and each column gets 6 with even
        // odds until five columns have taken the extra one. Remainder not handed out by the last
        // column is dropped, so the total lies between size × base and removeCount.
        int base = removeCount / size;
        int remainder = removeCount % size;
        for (int i = 0; i < size; i++) {
            if (remainder != 0) {
                if ((new Random().nextInt(100) + 1) % 2 == 0) {
                    perColumn.add(Integer.valueOf(base + 1));
                    remainder--;
                } else {
                    perColumn.add(Integer.valueOf(base));
                }
            } else {
                perColumn.add(Integer.valueOf(base));
            }
        }
        int columns = this.size;
        // digit is drawn only once and carries over from column to column. Only the direction is
        // drawn again for each column.
        int digit = -1;
        int index = -1;
        for (int col = 0; col < columns; col++) {
            if (digit == -1) {
                digit = new Random().nextInt(size) + 1;
            }
            boolean ascending = (new Random().nextInt(100) + 1) % 2 == 0;
            index++;
            int count = -1;
            try {
                count = ((Number) perColumn.get(index)).intValue();
            } catch (Exception ignored) {
            }
            int removed = 0;
            for (int step = 0; step < count; step++) {
                if (ascending) {
                    // The digit moves before its first use and wraps around within 1..size.
                    // Example on 9×9: a start of 4 with an ascending column of count 2 removes 5
                    // and 6, and a following descending column of count 2 removes 5 and 4.
                    if (++digit > size) {
                        digit = 1;
                    }
                } else if (--digit <= 0) {
                    digit = size;
                }
                if (removed >= count) {
                    break;
                }
                int rows = this.size;
                for (int row = 0; row < rows; row++) {
                    Cell[] cellArr = cellMatrix[row];
                    Cell cell = cellArr[col];
                    // cellShapeId -1 marks a cell not yet removed. A column of a solved matrix
                    // holds each digit once, so at most one row matches.
                    if (cell.cellShapeId == -1 && digit == matrix[row][col]) {
                        // Mask 495 clears only bit 4, so the cell's cellShapeId becomes 100, which
                        // marks it removed for the pass below.
                        cellArr[col] = Cell.copy$default(cell, 0, 0, 0, 0, 100, 0, 0, null, null, 495);
                        removed++;
                        break;
                    }
                }
            }
        }
        int rowCount = this.size;
        for (int row = 0; row < rowCount; row++) {
            int colCount = this.size;
            for (int col = 0; col < colCount; col++) {
                Cell[] cellArr = cellMatrix[row];
                Cell cell = cellArr[col];
                // Mask 411 clears bits 2, 5 and 6. Marked cells become invisible user-input cells
                // with value 0, and the others become visible sources showing the matrix digit.
                if (cell.cellShapeId != -1) {
                    int userInput = UserInputProperty.INSTANCE.id;
                    cellArr[col] = Cell.copy$default(cell, 0, 0, 0, 0, 0, InvisibleState.INSTANCE.id, userInput, null, null, 411);
                } else {
                    int value = matrix[row][col];
                    int source = SourceProperty.INSTANCE.id;
                    cellArr[col] = Cell.copy$default(cell, 0, 0, value, 0, 0, VisibleState.INSTANCE.id, source, null, null, 411);
                }
                Cell[] updatedArr = cellMatrix[row];
                // Mask 503 clears only bit 3. The solution digit goes into the fourth slot of
                // every cell, removed or not. Cells marked 100 keep that mark after the call.
                updatedArr[col] = Cell.copy$default(updatedArr[col], 0, 0, 0, matrix[row][col], 0, 0, 0, null, null, 503);
            }
        }
    }

    public final void removeFromPeers() {
        // The cursor is 1-based. The digit pruned is the selected cell's correctValue, and the
        // selected cell's own lists are pruned too, since it lies in its own row, column and box.
        int row = this.selectedRow - 1;
        int col = this.selectedColumn - 1;
        int digit = this.cells[row][col].correctValue;
        int size = this.size;
        for (int c = 0; c < size; c++) {
            Cell cell = this.cells[row][c];
            if (!cell.fastPencilList.isEmpty()) {
                List<Integer> pencils = cell.fastPencilList;
                ArrayList matches = new ArrayList();
                int index = 0;
                // Collects the position of each matching entry. The index < 0 check catches int
                // overflow of the counter.
                for (Object obj : pencils) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (((Number) obj).intValue() == digit) {
                        matches.add(Integer.valueOf(index));
                    }
                    index = nextIndex;
                }
                if (!matches.isEmpty()) {
                    Iterator it = matches.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        try {
                            // Removes by int position. Each removal shifts later entries left, and
                            // the catch swallows any exception thrown here.
                            pencils.remove(intValue);
                        } catch (Exception ignored) {
                        }
                    }
                    Cell[] cellArr = this.cells[row];
                    // The list was changed in place. Mask 383 places that same list in a
                    // replacement cell and keeps every other field.
                    cellArr[c] = Cell.copy$default(cellArr[c], 0, 0, 0, 0, 0, 0, 0, cell.fastPencilList, null, 383);
                }
            }
            if (!cell.userPencilList.isEmpty()) {
                List<Integer> pencils = cell.userPencilList;
                ArrayList matches = new ArrayList();
                int index = 0;
                for (Object obj : pencils) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (((Number) obj).intValue() == digit) {
                        matches.add(Integer.valueOf(index));
                    }
                    index = nextIndex;
                }
                if (!matches.isEmpty()) {
                    Iterator it = matches.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        try {
                            pencils.remove(intValue);
                        } catch (Exception ignored) {
                        }
                    }
                    Cell[] cellArr = this.cells[row];
                    // Reads cellArr[c] again so the fastPencilList installed just above survives.
                    // Mask 255 replaces only userPencilList.
                    cellArr[c] = Cell.copy$default(cellArr[c], 0, 0, 0, 0, 0, 0, 0, null, cell.userPencilList, 255);
                }
            }
        }
        int rows = this.size;
        // Repeats the same pruning down the selected column.
        for (int r = 0; r < rows; r++) {
            Cell cell = this.cells[r][col];
            if (!cell.fastPencilList.isEmpty()) {
                List<Integer> pencils = cell.fastPencilList;
                ArrayList matches = new ArrayList();
                int index = 0;
                for (Object obj : pencils) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (((Number) obj).intValue() == digit) {
                        matches.add(Integer.valueOf(index));
                    }
                    index = nextIndex;
                }
                if (!matches.isEmpty()) {
                    Iterator it = matches.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        try {
                            pencils.remove(intValue);
                        } catch (Exception ignored) {
                        }
                    }
                    Cell[] cellArr = this.cells[r];
                    cellArr[col] = Cell.copy$default(cellArr[col], 0, 0, 0, 0, 0, 0, 0, cell.fastPencilList, null, 383);
                }
            }
            if (!cell.userPencilList.isEmpty()) {
                List<Integer> pencils = cell.userPencilList;
                ArrayList matches = new ArrayList();
                int index = 0;
                for (Object obj : pencils) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (((Number) obj).intValue() == digit) {
                        matches.add(Integer.valueOf(index));
                    }
                    index = nextIndex;
                }
                if (!matches.isEmpty()) {
                    Iterator it = matches.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        try {
                            pencils.remove(intValue);
                        } catch (Exception ignored) {
                        }
                    }
                    Cell[] cellArr = this.cells[r];
                    cellArr[col] = Cell.copy$default(cellArr[col], 0, 0, 0, 0, 0, 0, 0, null, cell.userPencilList, 255);
                }
            }
        }
        int boardSize = this.size;
        int blockSize = this.blockSize;
        int boxRow = row / blockSize;
        // Box bounds as in isValidPlacement. The pruning is then repeated over every cell of the
        // selected cell's box.
        int boxCol = boardSize == 6 ? col / (boardSize / blockSize) : col / blockSize;
        int rowStart = boxRow * blockSize;
        int rowEnd = rowStart + blockSize;
        int boxWidth = boardSize == 6 ? boardSize / blockSize : blockSize;
        int colStart = boxWidth * boxCol;
        int colEnd = colStart + boxWidth;
        if (rowStart < rowEnd) {
            do {
                for (int c = colStart; c < colEnd; c++) {
                    Cell cell = this.cells[rowStart][c];
                    if (!cell.fastPencilList.isEmpty()) {
                        List<Integer> pencils = cell.fastPencilList;
                        ArrayList matches = new ArrayList();
                        int index = 0;
                        for (Object obj : pencils) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if (((Number) obj).intValue() == digit) {
                                matches.add(Integer.valueOf(index));
                            }
                            index = nextIndex;
                        }
                        if (!matches.isEmpty()) {
                            Iterator it = matches.iterator();
                            while (it.hasNext()) {
                                int intValue = ((Number) it.next()).intValue();
                                try {
                                    pencils.remove(intValue);
                                } catch (Exception ignored) {
                                }
                            }
                            Cell[] cellArr = this.cells[rowStart];
                            cellArr[c] = Cell.copy$default(cellArr[c], 0, 0, 0, 0, 0, 0, 0, cell.fastPencilList, null, 383);
                        }
                    }
                    if (!cell.userPencilList.isEmpty()) {
                        List<Integer> pencils = cell.userPencilList;
                        ArrayList matches = new ArrayList();
                        int index = 0;
                        for (Object obj : pencils) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if (((Number) obj).intValue() == digit) {
                                matches.add(Integer.valueOf(index));
                            }
                            index = nextIndex;
                        }
                        if (!matches.isEmpty()) {
                            Iterator it = matches.iterator();
                            while (it.hasNext()) {
                                int intValue = ((Number) it.next()).intValue();
                                try {
                                    pencils.remove(intValue);
                                } catch (Exception ignored) {
                                }
                            }
                            Cell[] cellArr = this.cells[rowStart];
                            cellArr[c] = Cell.copy$default(cellArr[c], 0, 0, 0, 0, 0, 0, 0, null, cell.userPencilList, 255);
                        }
                    }
                }
                rowStart++;
            } while (rowStart < rowEnd);
        }
    }

    public final void resetCells() {
        for (int row = 0; row < this.size; row++) {
            for (int col = 0; col < this.size; col++) {
                // Both grids must be at least size by size. The constructor and setSudokuType
                // guarantee this.
                this.values[row][col] = 0;
                Cell[] cellArr = this.cells[row];
                Cell cell = cellArr[col];
                int propertyId = InitialProperty.INSTANCE.id;
                // The full copy overwrites every field: -1 in the first, second, fourth and fifth
                // slots, 0 as the value, the invisible state, the initial property and two new
                // lists.
                cellArr[col] = cell.copy(-1, -1, 0, -1, -1, InvisibleState.INSTANCE.id, propertyId, new ArrayList(), new ArrayList());
            }
        }
    }

    public final void reset() {
        // Also zeroes the solve count and the cursor. The hint cell, boxOrigin, scope and
        // generated are left as they are.
        resetCells();
        this.solvedCount = 0;
        this.selectedRow = 0;
        this.selectedColumn = 0;
    }

    public final void setCandidates(int row, int col, List list) {
        Cell cell = this.cells[row][col];
        // Stores a mutable copy of list as userPencilList. Mask 255 leaves every other field as it
        // was.
        this.cells[row][col] = Cell.copy$default(cell, 0, 0, 0, 0, 0, 0, 0, null, CollectionsKt.toMutableList(list), 255);
    }

    public final void setCellFlag(int row, int col, int flag) {
        Cell cell = this.cells[row][col];
        // Mask 479 clears only bit 5, so flag replaces the sixth slot, the one markCells fills
        // with a visibility state.
        this.cells[row][col] = Cell.copy$default(cell, 0, 0, 0, 0, 0, flag, 0, null, null, 479);
    }

    public final void setCellValue(int row, int col, int value) {
        Cell cell = this.cells[row][col];
        // Mask 507 clears only bit 2, so only the value slot changes.
        this.cells[row][col] = Cell.copy$default(cell, 0, 0, value, 0, 0, 0, 0, null, null, 507);
    }

    public final void setSudokuType(SudokuType sudokuType) {
        this.sudokuType = sudokuType;
        // Kid is 6 by 6 with 2-row boxes, Normal 9 by 9 and Giant 16 by 16. Any other type keeps
        // the previous size and blockSize.
        if (sudokuType instanceof KidDifficulty) {
            this.size = 6;
            this.blockSize = 2;
        } else if (sudokuType instanceof NormalDifficulty) {
            this.size = 9;
            this.blockSize = 3;
        } else if (sudokuType instanceof GiantDifficulty) {
            this.size = 16;
            this.blockSize = 4;
        }
        // Both grids are rebuilt at the new size, which throws away every value, cell and pencil
        // list on the board.
        int size = this.size;
        this.values = new int[size][];
        for (int row = 0; row < size; row++) {
            this.values[row] = new int[this.size];
        }
        int rows = this.size;
        this.cells = new Cell[rows][];
        for (int row = 0; row < rows; row++) {
            int cols = this.size;
            Cell[] cellArr = new Cell[cols];
            for (int col = 0; col < cols; col++) {
                cellArr[col] = new Cell(0, 0, 0, -1, -1, 0, 0, new ArrayList(), new ArrayList());
            }
            this.cells[row] = cellArr;
        }
    }

    public final boolean solveWithDigits(int[][] matrix, int[] digits) {
        // Same backtracking as solve, but digits are tried in the order of the digits array, so
        // that order decides which solution is found first. With an empty array it returns true
        // only if the matrix has no zeros.
        int emptyRow = -1;
        int emptyCol = -1;
        for (int r = 0; r < this.size; r++) {
            for (int c = 0; c < this.size; c++) {
                if (matrix[r][c] == 0) {
                    emptyRow = r;
                    emptyCol = c;
                    break;
                }
            }
        }
        if (emptyRow == -1 || emptyCol == -1) {
            return true;
        }
        for (int digit : digits) {
            matrix[emptyRow][emptyCol] = digit;
            if (isValidPlacement(matrix, emptyRow, emptyCol) && solveWithDigits(matrix, digits)) {
                return true;
            }
            matrix[emptyRow][emptyCol] = 0;
        }
        return false;
    }

    public final void markCells(int[][] matrix, Cell[][] cellMatrix) {
        int rows = this.size;
        for (int row = 0; row < rows; row++) {
            int cols = this.size;
            for (int col = 0; col < cols; col++) {
                // Mask 411 clears bits 2, 5 and 6. A zero becomes an invisible user-input cell,
                // and any other digit a visible source showing it. Unlike applyRemovalPattern, the
                // fourth slot is left untouched.
                int value = matrix[row][col];
                if (value == 0) {
                    cellMatrix[row][col] = Cell.copy$default(cellMatrix[row][col], 0, 0, value, 0, 0, InvisibleState.INSTANCE.id, UserInputProperty.INSTANCE.id, null, null, 411);
                } else {
                    cellMatrix[row][col] = Cell.copy$default(cellMatrix[row][col], 0, 0, value, 0, 0, VisibleState.INSTANCE.id, SourceProperty.INSTANCE.id, null, null, 411);
                }
            }
        }
    }

    // BoardView's names (board view area)

    /** selectedColumn, 1-based. */
    public final int getSelectedCol() {
        return this.selectedColumn;
    }

    /** sudokuType: the board size. */
    public final SudokuType getBoardType() {
        return this.sudokuType;
    }

    // Board: the names the board view model and its jobs use for the members above.
    // The cursor (selected cell) and the focus (hint cell) are 1-based.
    public int previousValue;

    /**
     * Returns the box height. On 6×6 the box width is 3, not this value.
     */
    public final int getBoxSize() { return blockSize; }
    public final int getCursorRow() { return selectedRow; }
    /**
     * Takes a 1-based row, the form removeFromPeers expects.
     */
    public final void setCursorRow(int row) { selectedRow = row; }
    public final int getCursorCol() { return selectedColumn; }
    public final void setCursorCol(int col) { selectedColumn = col; }
    public final int getFocusRow() { return hintRow; }
    /**
     * Takes a 1-based row. 0 leaves getCandidates with no hint cell.
     */
    public final void setFocusRow(int row) { hintRow = row; }
    public final int getFocusCol() { return hintColumn; }
    public final void setFocusCol(int col) { hintColumn = col; }
    // Insights: the session hint's cell is boxOrigin, the place in a box whose missing
    // digits getMissingDigits lists (SessionHintView highlights it in one box).
    public final CellRC getInsightCell() { return boxOrigin; }
    public final void setInsightCell(CellRC cell) { boxOrigin = cell; }
    /**
     * The count of givens drawn by generate, 0 before the first call.
     */
    public final int getDifficulty() { return targetGivens; }
    public final int[][] getBoxPattern() { return emptyGrid; }
    public final void setBoxPattern(int[][] pattern) { emptyGrid = pattern; }
    /**
     * True from the first generate onward, since reset does not clear it.
     */
    public final boolean isEditable() { return generated; }
    public final CellScope getNumPadFilter() { return scope; }
    /**
     * The filter decides which peers missingNumbers strikes out.
     */
    public final void setNumPadFilter(CellScope filter) { scope = filter; }
    public final CollectionsUtil getGenerationMode() { return rule; }
    public final void setGenerationMode(CollectionsUtil mode) { rule = mode; }
    public final int randomNumberExcluding(ArrayList used) { return pickRandomDigitExcluding(used); }
    public final boolean solveFromRow(int[][] matrix, int[] digits) { return solveWithDigits(matrix, digits); }
    public final void removeCells(int[][] matrix, Cell[][] cellMatrix, int count) { applyRemovalPattern(matrix, cellMatrix, count); }
    public final void fillSolution(int[][] matrix, Cell[][] cellMatrix) { markCells(matrix, cellMatrix); }
    public final void prepareBoard() { applyParadoxes(); }
    /**
     * Struck digits come back as 0 in a list of size entries. The list is empty when the hint cell
     * is out of bounds.
     */
    public final List<Integer> missingNumbers(CellScope filter) { return getCandidates(filter); }
    public final List<Integer> insightCandidates() { return getMissingDigits(); }
    /**
     * Clears userPencilList only. fastPencilList is untouched.
     */
    public final void clearPencilMarks(int row, int col) { clearRemovedCandidates(row, col); }

    /** A new session hint's cell (insights): a random place in a box, see randomizeBoxOrigin. */
    public final CellRC nextEmptyCell() {
        // Also stores the new cell in boxOrigin, so the next insightCandidates call samples it.
        return randomizeBoxOrigin();
    }
}
