/*
 * Sets the screen state to READY, then runs hintCellFinderJob on the Default dispatcher with two
 * empty lists that it fills with the most and least frequent numbers.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun highlightHintsJob(vm: BoardViewModel) {

    val hintCellNumbersMax = mutableListOf<Int>()
    val hintCellNumbersMin = mutableListOf<Int>()
    vm.screenState.value = ScreenState.READY

    withContext(Dispatchers.Default) {
        hintCellFinderJob(vm, hintCellNumbersMax, hintCellNumbersMin)
    }
}
