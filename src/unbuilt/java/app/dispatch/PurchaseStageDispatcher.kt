package app.dispatch

import com.dranolio.feature.domain.model.utils.PaymentInfo
import m3.ActivePlan
import m3.SudokuType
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
     * Only stages 13, 14, 17, 19, 21 and 22 pick their own setter; every other stage, including
     * any getter stage such as 0 or 2, falls through to setAlwaysOnPencilNote.
     */
    suspend fun redeemCoupon(value: Boolean) = when (stage) {
        13 -> service.setScoreAnim(value)
        14 -> service.setGameSound(value)
        17 -> service.setFindEasyHardPa(value)
        19 -> service.setFastpenPa(value)
        21 -> service.setGameTime(value)
        22 -> service.setRegionHighlight(value)
        else -> service.setAlwaysOnPencilNote(value)
    }

    /**
     * Stages 0, 1, 4, 5, 6, 9 and 10 select a getter; any other stage reads getProTrial.
     */
    suspend fun createOrderId() = when (stage) {
        0 -> service.getScoreAnim()
        1 -> service.getGameSoundStatus()
        4 -> service.getFindEasyhardPa()
        5 -> service.getFastpenPa()
        6 -> service.getGameTime()
        9 -> service.getRegionHighlight()
        10 -> service.getAlwaysOnPencilNote()
        else -> service.getProTrial()
    }

    suspend fun writePlanComplete(activePlan: ActivePlan) = service.setBoardFontSize(activePlan)

    /**
     * Only stages 2 and 7 differ; every other stage reads getGoalGraphData for the given type.
     */
    suspend fun getActivePlan(sudokuType: SudokuType) = when (stage) {
        2 -> service.getBackupSetId(sudokuType)
        7 -> service.getGoalSessionData(sudokuType)
        else -> service.getGoalGraphData(sudokuType)
    }
}
