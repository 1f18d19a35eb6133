/*
 * Counts how often each number appears on the board, takes the highest count below a full set and
 * the lowest count, and adds the numbers with those counts to the given lists. Both lists then go
 * to boardNumbersToLabelsAction on the main thread, even if counting threw.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun hintCellFinderJob(
    vm: BoardViewModel,
    hintCellNumbersMax: MutableList<Int>,
    hintCellNumbersMin: MutableList<Int>
) {

    try {
        val size = vm.board.size
        val maxSize = size
        // arr[v - 1] holds the count for number v, so a value outside 1..size throws and the catch
        // absorbs it.
        val arr = Array(size) { 0 }

        for (i in 0 until size) {

            for (j in 0 until size) {

                val value = vm.board.cells[i][j].value

                if (vm.board.cells[i][j].propertyType == CellValueKind.VALUE.code()) {
                    arr[value - 1]++
                }
                else if (vm.board.cells[i][j].propertyType == CellStateKind.STATE.code() && vm.board.cells[i][j].validity == CellFlagKind.FLAG.code()) {
                    arr[value - 1]++
                }
            }
        }

        val maxList: MutableList<Int> = ArrayList<Int>()

        for (i in 0 until maxSize) {

            // A count equal to size marks a finished number and is left out of the max. For
            // example, size 4 with counts [4,2,3,1] gives a max of 3 and a min of 1.
            if (arr[i] != maxSize) {
                maxList.add(arr[i])
            }
        }

        // If every number is finished, maxList is empty and first() throws, which the catch
        // absorbs.
        var maxNumber: Int = maxList.first()

        for (item in maxList) {

            if (maxNumber < item) {
                maxNumber = item
            }
        }

        val minNumber: Int = arr.min()

        for (i in 0 until maxSize) {

            // Because of else-if, a count that equals both max and min goes only to the max list.
            if (arr[i] == maxNumber) {
                hintCellNumbersMax.add(i + 1)
            }
            else if (arr[i] == minNumber) {
                hintCellNumbersMin.add(i + 1)
            }
        }
    }
    catch (ex: Exception) {
        ex.printStackTrace()
    }

    withContext(Dispatchers.Main) {
        boardNumbersToLabelsAction(vm, hintCellNumbersMax, hintCellNumbersMin)
    }
}
