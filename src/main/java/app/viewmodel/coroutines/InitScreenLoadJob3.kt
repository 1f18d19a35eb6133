/*
 * Loads the stored game, display and ad preferences one by one, substituting a fixed default
 * whenever a read yields a failed Result. It then derives whether ads are paused from a stored
 * start time and sets flags on the shared AppSettings object. All values are passed to
 * ApplyPaymentSettings, which is invoked on the main dispatcher. After that step, the caller's
 * callback is posted directly, handed to ConsentManager through two InitScreenActionFunction
 * handlers, or posted after model.completeSetup(). Which path runs depends on
 * AppSettings.premiumActive and Logger.isEnabled().
 */
package app.viewmodel.coroutines

import android.content.Context
import app.ads.AppSettings
import app.ads.ConsentManager
import logging.Logger
import model.BoardFontDefault
import model.BoardFontSizeValue
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds everything one run needs: the view model whose preference use cases are read, a Context
 * used only for the consent request, and the callback that every path eventually hands on.
 */
class InitScreenLoadJob3(
    private val model: InitScreenViewModel,
    private val context: Context,
    private val callback: () -> Unit
) {

    /**
     * Suspends for the apply step; the preference reads run on the caller's dispatcher, and only
     * the ApplyPaymentSettings invocation is moved to Dispatchers.Main.
     */
    suspend fun run() {

        val initStageResult = model.appSharedPrefUseCases.getGameSoundStatus.createOrderId() as Result<Boolean>
        // A failed read falls back to true; most flags below do the same, so an unreadable store
        // leaves those features switched on.
        val initStage: Boolean = initStageResult.getOrDefault(true)

        val startupSwitchResult = model.appSharedPrefUseCases.getAdSoundStatus.dispatch() as Result<Boolean>
        val startupSwitchOn: Boolean = startupSwitchResult.getOrDefault(true)

        val secondStageResult = model.appSharedPrefUseCases.getRegionHighlightState.createOrderId() as Result<Boolean>
        val secondStage: Boolean = secondStageResult.getOrDefault(true)

        val fontSizeResult = model.appSharedPrefUseCases.getGameBoardTextSize.dispatch() as Result<BoardFontSizeValue>
        val fontSize: BoardFontSizeValue = fontSizeResult.getOrDefault(BoardFontDefault)

        val displayToggleResult = model.appSharedPrefUseCases.getGameScoreStatus.dispatch() as Result<Boolean>
        val displayToggleOn: Boolean = displayToggleResult.getOrDefault(true)

        val layoutSwitchResult = model.appSharedPrefUseCases.getGameTimerStatus.dispatch() as Result<Boolean>
        val layoutSwitchOn: Boolean = layoutSwitchResult.getOrDefault(true)

        val viewToggleResult = model.appSharedPrefUseCases.getGameVibrationStatus.dispatch() as Result<Boolean>
        val viewToggleOn: Boolean = viewToggleResult.getOrDefault(true)

        val paymentInfoResult = model.appSharedPrefUseCases.getActivePlan.createOrderId() as Result<PaymentInfo>
        // Unlike the flags, a failed read gives null rather than a default, and that null is
        // passed on to ApplyPaymentSettings.
        val paymentInfo: PaymentInfo? = paymentInfoResult.getOrNull()

        val infoStageResult = model.appSharedPrefUseCases.getScoreAnimationState.createOrderId() as Result<Boolean>

        val infoStage: Boolean = infoStageResult.getOrDefault(true)

        val styleSwitchResult = model.appSharedPrefUseCases.getSameNumbersHighlightState.dispatch() as Result<Boolean>

        val styleSwitchOn: Boolean = styleSwitchResult.getOrDefault(true)

        val effectSwitchResult = model.appSharedPrefUseCases.getNumberResultIndicatorState.dispatch() as Result<Boolean>

        val effectSwitchOn: Boolean = effectSwitchResult.getOrDefault(true)

        val extraStageResult = model.appSharedPrefUseCases.getAlwaysOnPencilNoteState.createOrderId() as Result<Boolean>

        // This flag and offerToggleOn default to false, the opposite of the other Boolean
        // settings.
        val extraStage: Boolean = extraStageResult.getOrDefault(false)

        val offerToggleResult = model.appSharedPrefUseCases.getRemoveCompletedNumberState.dispatch() as Result<Boolean>

        val offerToggleOn: Boolean = offerToggleResult.getOrDefault(false)

        val adsFreeSinceResult = model.appSharedPrefUseCases.getAdsFreePeriodState.dispatch() as Result<Long>

        // -1L serves as the "no start time stored" marker, so a failed read is treated the same as
        // a first launch.
        val adsFreeSince: Long = adsFreeSinceResult.getOrDefault(-1L)

        val controlToggleResult = model.appSharedPrefUseCases.getUndoPlayActionVisibilityState.dispatch() as Result<Boolean>

        val controlToggleOn: Boolean = controlToggleResult.getOrDefault(true)

        val lateStageResult = model.appSharedPrefUseCases.getErasePlayActionVisibilityState.createOrderId() as Result<Boolean>

        val lateStage: Boolean = lateStageResult.getOrDefault(true)

        val inputSwitchResult = model.appSharedPrefUseCases.getZoomPlayActionVisibilityState.dispatch() as Result<Boolean>

        val inputSwitchOn: Boolean = inputSwitchResult.getOrDefault(true)

        val markSwitchResult = model.appSharedPrefUseCases.getFastPenPlayActionVisibilityState.dispatch() as Result<Boolean>

        val markSwitchOn: Boolean = markSwitchResult.getOrDefault(true)

        val noteToggleResult = model.appSharedPrefUseCases.getBoardOnlyPlayActionVisibilityState.dispatch() as Result<Boolean>

        val noteToggleOn: Boolean = noteToggleResult.getOrDefault(true)

        val lastStageResult = model.appSharedPrefUseCases.getFindEasyHardPlayActionVisibilityState.createOrderId() as Result<Boolean>

        val lastStage: Boolean = lastStageResult.getOrDefault(true)

        val finishToggleResult = model.appSharedPrefUseCases.getMistakesVisibilityState.dispatch() as Result<Boolean>

        val finishToggleOn: Boolean = finishToggleResult.getOrDefault(true)

        // Any stored value other than -1L counts as an existing start time, including 0.
        if (adsFreeSince != -1L) {
            val diffDays =
                Logger.toDays(System.currentTimeMillis()) - Logger.toDays(adsFreeSince)
            // Ads stay paused for a difference of up to two day units; for example, 100 minus 98
            // gives 2 and pauses ads, while 101 minus 98 gives 3 and does not.
            AppSettings.adsPaused = diffDays <= 2
            Logger.info(
                model.tag,
                "Is Ads free: " + (if (diffDays <= 2) "Yes" else "No")
            )
        } else {
            // first launch: remember the start of the ads-free period
            model.appSharedPrefUseCases.setAdsFreePeriodState.waitMillis(System.currentTimeMillis())
            // The period has just begun, so ads are paused without computing any difference.
            AppSettings.adsPaused = true
            Logger.info(model.tag, "Ads free period")
        }

        val preloadResult = model.appSharedPrefUseCases.getHintCreditDialogState.dispatch() as Result<Boolean>
        preloadResult.getOrDefault(true)

        val cacheResult = model.appSharedPrefUseCases.getCellInsightsCreditDialogState.dispatch() as Result<Boolean>
        cacheResult.getOrDefault(true)

        val syncResult = model.appSharedPrefUseCases.getFastPenCreditDialogState.dispatch() as Result<Boolean>
        syncResult.getOrDefault(true)

        val themeResult = model.appSharedPrefUseCases.getJumboCellCreditDialogState.dispatch() as Result<Boolean>

        // Of the five dialog-state reads, only this result and the next one are kept, stored in
        // AppSettings flags.
        AppSettings.themeReady = themeResult.getOrDefault(true)

        val adsResult = model.appSharedPrefUseCases.getRcbFilterCreditDialogState.dispatch() as Result<Boolean>

        AppSettings.adsReady = adsResult.getOrDefault(true)

        // The arguments are positional and do not follow the order of the reads above. Swapping
        // two Boolean arguments would still compile but would assign the wrong setting.
        val applyPaymentSettings = ApplyPaymentSettings(
                finishToggleOn,
                initStage,
                offerToggleOn,
                extraStage,
                effectSwitchOn,
                startupSwitchOn,
                secondStage,
                fontSize,
                displayToggleOn,
                layoutSwitchOn,
                viewToggleOn,
                infoStage,
                styleSwitchOn,
                controlToggleOn,
                inputSwitchOn,
                lateStage,
                markSwitchOn,
                noteToggleOn,
                lastStage,
                paymentInfo,
                null
            )
        // The settings are applied before AppSettings.premiumActive is checked below, so any change
        // the apply step makes to that flag is seen in the check.
        withContext(Dispatchers.Main) { applyPaymentSettings.invoke(this, null) }
        // withContext returns only after the apply step finishes, so this flag is read after that
        // step has run.
        if (AppSettings.premiumActive) {
            // With a plan, no consent request is made and the action posts at once.
            model.postAction(callback)
        } else {
            if (Logger.isEnabled()) {
                // The two handlers are built from the same model and callback and differ only in
                // the trailing 0 or 1. Here the callback is left to those handlers rather than
                // posted directly.
                ConsentManager.requestConsent(
                    context,
                    false,
                    InitScreenActionFunction(model, callback, 0),
                    InitScreenActionFunction(model, callback, 1)
                )
            } else {
                // Setup is completed before the callback is posted, so the callback runs after
                // completeSetup.
                model.completeSetup()
                // This path and the premium path both post the callback from inside run; only the
                // consent path delegates it.
                model.postAction(callback)
            }
        }
    }
}
