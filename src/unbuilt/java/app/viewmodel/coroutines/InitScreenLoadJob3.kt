package app.viewmodel.coroutines

import android.content.Context
import app.ads.AppSettings
import app.ads.ConsentManager
import app.board.BoardFontSizeDefaults
import app.board.BoardFontSizeValue
import app.core.Callback
import app.core.UnitValue
import app.logging.Logger
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stored startup settings one by one, applies them on the main thread, then picks the
 * next init screen action from the mute and logging flags.
 */
class InitScreenLoadJob3(
    private val model: InitScreenViewModel,
    private val context: Context,
    private val callback: Callback
) {

    suspend fun run() {

        val initStageResult = model.preferences.stageInit.runStage()
        val initStage: Boolean = initStageResult.getOrDefault(true)

        val startupSwitchResult = model.preferences.startupSwitch.dispatch()
        val startupSwitchOn: Boolean = startupSwitchResult.getOrDefault(true)

        val secondStageResult = model.preferences.stageSecond.runStage()
        val secondStage: Boolean = secondStageResult.getOrDefault(true)

        val fontSizeResult = model.preferences.boardFontSize.dispatch()
        val fontSize: BoardFontSizeValue = fontSizeResult.getOrDefault(BoardFontSizeDefaults.Default)

        val displayToggleResult = model.preferences.displayToggle.dispatch()
        val displayToggleOn: Boolean = displayToggleResult.getOrDefault(true)

        val layoutSwitchResult = model.preferences.layoutSwitch.dispatch()
        val layoutSwitchOn: Boolean = layoutSwitchResult.getOrDefault(true)

        val viewToggleResult = model.preferences.viewToggle.dispatch()
        val viewToggleOn: Boolean = viewToggleResult.getOrDefault(true)

        val paymentInfoResult = model.preferences.paymentInfo.runStage()
        val paymentInfo: PaymentInfo? = paymentInfoResult.getOrNull()

        val infoStageResult = model.preferences.stageInfo.runStage()

        val infoStage: Boolean = infoStageResult.getOrDefault(true)

        val styleSwitchResult = model.preferences.styleSwitch.dispatch()

        val styleSwitchOn: Boolean = styleSwitchResult.getOrDefault(true)

        val effectSwitchResult = model.preferences.effectSwitch.dispatch()

        val effectSwitchOn: Boolean = effectSwitchResult.getOrDefault(true)

        val extraStageResult = model.preferences.stageExtra.runStage()

        val extraStage: Boolean = extraStageResult.getOrDefault(false)

        val offerToggleResult = model.preferences.offerToggle.dispatch()

        val offerToggleOn: Boolean = offerToggleResult.getOrDefault(false)

        val adsFreeSinceResult = model.preferences.adsFreeSince.dispatch()

        val adsFreeSince: Long = adsFreeSinceResult.getOrDefault(-1L)

        val controlToggleResult = model.preferences.controlToggle.dispatch()

        val controlToggleOn: Boolean = controlToggleResult.getOrDefault(true)

        val lateStageResult = model.preferences.stageLate.runStage()

        val lateStage: Boolean = lateStageResult.getOrDefault(true)

        val inputSwitchResult = model.preferences.inputSwitch.dispatch()

        val inputSwitchOn: Boolean = inputSwitchResult.getOrDefault(true)

        val markSwitchResult = model.preferences.markSwitch.dispatch()

        val markSwitchOn: Boolean = markSwitchResult.getOrDefault(true)

        val noteToggleResult = model.preferences.noteToggle.dispatch()

        val noteToggleOn: Boolean = noteToggleResult.getOrDefault(true)

        val lastStageResult = model.preferences.stageLast.runStage()

        val lastStage: Boolean = lastStageResult.getOrDefault(true)

        val finishToggleResult = model.preferences.finishToggle.dispatch()

        val finishToggleOn: Boolean = finishToggleResult.getOrDefault(true)

        // -1L is the default when adsFreeSince cannot be read, so a failed read takes the
        // first-launch branch and the start time is saved again.
        if (adsFreeSince != -1L) {
            // Counts whole days through Logger.toDays, so a value saved late yesterday and read
            // early today gives a difference of 1, not a fraction.
            val diffDays: Long =
                Logger.toDays(System.currentTimeMillis()) - Logger.toDays(adsFreeSince)
            // Ads stay paused through day 2 and resume from day 3; a saved time in the future
            // gives a negative difference, which also pauses them.
            AppSettings.adsPaused = diffDays <= 2
            Logger.info(
                model.tag,
                "Is Ads free: " + (if (diffDays <= 2) "Yes" else "No")
            )
        } else {
            // first launch: remember the start of the ads-free period
            model.preferences.solverTimer.dispatch(System.currentTimeMillis())
            AppSettings.adsPaused = true
            Logger.info(model.tag, "Ads free period")
        }

        // These three results are read only for their side effects; their values are dropped, so
        // the defaults of true change nothing here.
        val preloadResult = model.preferences.preloadToggle.dispatch()
        preloadResult.getOrDefault(true)

        val cacheResult = model.preferences.cacheToggle.dispatch()
        cacheResult.getOrDefault(true)

        val syncResult = model.preferences.syncToggle.dispatch()
        syncResult.getOrDefault(true)

        val themeResult = model.preferences.themeSwitch.dispatch()

        AppSettings.themeReady = themeResult.getOrDefault(true)

        val adsResult = model.preferences.adsToggle.dispatch()

        AppSettings.adsReady = adsResult.getOrDefault(true)

        // Arguments are positional and many share the Boolean type, so moving one still compiles
        // but hands a value to the wrong parameter.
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
        // The settings are applied before AppSettings.musicMuted is checked below, so any change
        // the apply step makes to that flag is seen in the check.
        withContext(Dispatchers.Main, applyPaymentSettings::invoke)
        if (AppSettings.musicMuted) {
            // When muted, no consent request is made and the action posts at once with code 2.
            model.postAction(UnitValue(callback, 2))
        } else {
            if (Logger.isEnabled()) {
                // Codes 0 and 1 tell the two consent outcomes apart when the action reaches the
                // callback.
                ConsentManager.requestConsent(
                    context,
                    false,
                    InitScreenActionFunction(model, callback, 0),
                    InitScreenActionFunction(model, callback, 1)
                )
            } else {
                // Setup is completed before code 5 is posted, so the callback runs after
                // completeSetup.
                model.completeSetup()
                model.postAction(UnitValue(callback, 5))
            }
        }
    }
}
