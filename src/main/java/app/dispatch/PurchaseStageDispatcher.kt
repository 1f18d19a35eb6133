package app.dispatch

import com.dranolio.feature.domain.model.utils.PaymentInfo
import model.BoardFontSizeValue
import model.SudokuType
import app.coroutine.PreferenceRepository

/** Forwards to one repository call, chosen by [stage]. */
class PurchaseStageDispatcher(
    val service: PreferenceRepository,
    val stage: Int,
) {
    /**
     * Ignores stage.
     */
    suspend fun confirmOrder(paymentInfo: PaymentInfo) = service.setActivePlan(paymentInfo)

    /**
     * Stages 13, 14, 17 and 19 to 22 pick their own setter; any other stage writes setScoreAnim.
     */
    suspend fun redeemCoupon(value: Boolean) = when (stage) {
        13 -> service.setProTrial(value)
        14 -> service.setAlwaysOnPencilNote(value)
        17 -> service.setFastpenPa(value)
        19 -> service.setGameTime(value)
        20 -> service.setHintCreditDialog(value)
        21 -> service.setNrIndicator(value)
        22 -> service.setRegionHighlight(value)
        else -> service.setScoreAnim(value)
    }

    /**
     * Stages 0, 1, 4, 5, 6, 9 and 10 select a getter; any other stage reads getScoreAnim.
     */
    suspend fun createOrderId() = when (stage) {
        0 -> service.getActivePlan()
        1 -> service.getAlwaysOnPencilNote()
        4 -> service.getErasePa()
        5 -> service.getFindEasyhardPa()
        6 -> service.getGameSoundStatus()
        9 -> service.getProTrial()
        10 -> service.getRegionHighlight()
        else -> service.getScoreAnim()
    }

    suspend fun writePlanComplete(activePlan: BoardFontSizeValue) = service.setBoardFontSize(activePlan)

    /**
     * Only stages 2 and 7 differ; every other stage reads getGoalSessionData for the given type.
     */
    suspend fun getActivePlan(sudokuType: SudokuType) = when (stage) {
        2 -> service.getBackupSetId(sudokuType)
        7 -> service.getGoalGraphData(sudokuType)
        else -> service.getGoalSessionData(sudokuType)
    }
}
