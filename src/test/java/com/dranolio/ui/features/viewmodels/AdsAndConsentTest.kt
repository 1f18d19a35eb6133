/*
 * Plays a 6x6 board through the real component graph to check when ads are loaded or skipped, and
 * runs the start screen to count consent forms. AppSettings holds global flags that the view model
 * reads (premium plan, paused ads, a theme flag), so the tests set them directly and the @After
 * method resets the two plan flags. A shared helper builds a game with one wrongly filled cell,
 * which gives jumbo fills and rewarded ads something to act on.
 */
package com.dranolio.ui.features.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import app.achievement.AchievementUseCases
import app.actions.AdStatus
import app.ads.AppSettings
import app.consent.ConsentUseCases
import app.di.ApplicationComponentImpl
import app.dispatch.AppSharedPrefUseCases
import app.level.BoardRepository
import cellstate.WrongFlag
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.internal.modules.ApplicationContextModule
import mappers.mapToModel
import model.EasyLevel
import model.KidDifficulty
import n3.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import w3.BoardDialog

/** The board's rewarded and interstitial ads, and the consent step at start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsAndConsentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val component = ApplicationComponentImpl(ApplicationContextModule(app))
    private val prefs = component.sudokuRepository.get() as AppSharedPrefUseCases
    /**
     * A set-up activity, handed to the ad events and to the start sequence.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun noPlan() {
        // AppSettings flags outlive a single test, so they are cleared after each one to keep
        // later tests on the path where ads are shown.
        AppSettings.premiumActive = false
        AppSettings.adsPaused = false
    }

    /** A 6x6 game with one blank, whose answer other blanks share, given a wrong number. */
    private fun gameWithAWrongCell(): Pair<BoardViewModel, Int> {
        val vm = BoardViewModel(
            prefs, component.achievementsRepository.get() as AchievementUseCases,
            component.boardRepository.get() as BoardRepository, component.preferencesRepository.get() as ConsentUseCases,
        )
        // The order is type, then difficulty, then NewGameEvent, because the difficulty is mapped
        // for the type just set.
        vm.onBoardEvent(SetSudokuTypeEvent(KidDifficulty))
        vm.onBoardEvent(SetDifficultyEvent(mapToModel(EasyLevel.value, KidDifficulty)))
        vm.onBoardEvent(NewGameEvent)
        waitFor { vm.isLoadingLive.value == false }
        // Picks a blank whose answer at least one other blank shares. Once this cell holds a wrong
        // number, blanksOf still finds blanks for that answer to fill. The cell returned is the
        // first of the first such group.
        val cell = vm.sudokuMatrix.cells.flatten().filter { it.value == 0 }.groupBy { it.correctValue }.values.first { it.size > 1 }[0]
        // The touch point sits 5 into a 10-unit step for the column (x) and for the row (y). The
        // cursor is 1-based, hence row + 1 and col + 1 in the wait.
        vm.onBoardEvent(TapCellEvent(CellTouch(10f, cell.col * 10f + 5, cell.row * 10f + 5)))
        waitFor { vm.sudokuMatrix.cursorRow == cell.row + 1 && vm.sudokuMatrix.cursorCol == cell.col + 1 }
        // correctValue % 6 + 1 is always a different number in 1..6: 6 becomes 1, and 3 becomes 4.
        vm.applyCellValue(cell.correctValue % 6 + 1)
        waitFor { vm.sudokuMatrix.cells[cell.row][cell.col].flag == WrongFlag.value }
        return vm to cell.correctValue
    }

    /**
     * Counts the blanks that still need [answer]; the wrong cell is not counted because its value
     * is non-zero.
     */
    private fun blanksOf(vm: BoardViewModel, answer: Int) =
        vm.sudokuMatrix.cells.flatten().count { it.correctValue == answer && it.value == 0 }

    @Test
    fun aWrongCellsJumboFillShowsTheCreditOnceThenIsGrantedByARewardedAd() {
        // themeReady is set so the test can see the jumbo fill clear it when the credit dialog is
        // raised.
        AppSettings.themeReady = true
        val (vm, answer) = gameWithAWrongCell()
        vm.onBoardEvent(JumboFillEvent(activity))
        waitFor { !AppSettings.themeReady }
        assertTrue(vm.dialogEventLive.value is BoardDialog)
        val file = app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
        // The key defaults to true when absent, so it reads false only once the app_shared_pref
        // file records the dialog as shown.
        waitFor { !file.getBoolean("jumbofill_credit_dialog", true) }

        // The dialog does not come back; this jumbo fill loads a rewarded ad, and the fill waits
        // until that ad is shown.
        vm.onBoardEvent(JumboFillEvent(activity))
        waitFor { vm.rewardedAd.status == AdStatus.LOADED && vm.adLoadingLive.value == false }
        assertTrue(blanksOf(vm, answer) > 0)
        vm.onBoardEvent(ShowRewardedEvent(activity))
        waitFor { blanksOf(vm, answer) == 0 }
        // The reward went to the fill, so the number pad hints stay locked.
        assertFalse(vm.numPadHints.value!!)
    }

    @Test
    fun aRewardedAdUnlocksTheNumberPadFilterHints() {
        val (vm, _) = gameWithAWrongCell()
        vm.showRewardedAd(activity)
        waitFor { vm.adLoadingLive.value == false }
        // Loading the ad does not unlock hints; only showing it does.
        assertFalse(vm.numPadHints.value!!)
        vm.onBoardEvent(ShowRewardedEvent(activity))
        waitFor { vm.numPadHints.value == true }
    }

    @Test
    fun noInterstitialUnderAPlanOrInTheAdFreeDaysAndAPlanGetsTheFillWithoutAnAd() {
        val (vm, answer) = gameWithAWrongCell()
        // Two cases: a plan with ads running, then no plan with ads paused. Either one must block
        // the interstitial.
        for ((plan, paused) in listOf(true to false, false to true)) {
            AppSettings.premiumActive = plan
            AppSettings.adsPaused = paused
            vm.onBoardEvent(PreloadInterstitialEvent)
            vm.onBoardEvent(ShowInterstitialEvent(activity))
            // Idling the main looper runs any posted ad work before the checks that no job started
            // and the ad stayed IDLE.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(vm.interstitialJob)
            assertEquals(AdStatus.IDLE, vm.interstitialAd.status)
        }
        AppSettings.adsPaused = false
        AppSettings.premiumActive = true
        // Under a plan, the jumbo fill on the wrong cell fills at once and never loads the
        // rewarded ad.
        vm.onBoardEvent(JumboFillEvent(activity))
        waitFor { blanksOf(vm, answer) == 0 }
        assertEquals(AdStatus.IDLE, vm.rewardedAd.status)

        AppSettings.premiumActive = false
        // With both flags off, the interstitial runs to COMPLETED even though every earlier
        // preload was refused.
        vm.onBoardEvent(ShowInterstitialEvent(activity))
        waitFor { vm.interstitialAd.status == AdStatus.COMPLETED }
    }

    /** Runs the start from [context] as InitScreenViewModelTest does. */
    private fun start(context: Context) {
        val vm = InitScreenViewModel(
            component.achievementsRepository.get() as AchievementUseCases, prefs,
            component.preferencesRepository.get() as ConsentUseCases,
        )
        // Set by the last callback, which start calls when the start sequence ends.
        var finished = false
        vm.start(context, {}) { finished = true }
        waitFor { finished }
    }

    @Test
    fun consentIsAskedAtTheFirstStartOnlyAndAgainAfterARevoke() {
        // formsShown is read first so the counts below include only this test's forms.
        val asked = UserMessagingPlatform.formsShown
        start(activity)
        start(activity)
        // Two starts show only one form: the second start shows none.
        assertEquals(asked + 1, UserMessagingPlatform.formsShown)
        // Settings' revoke (SettingsClickListener) resets the consent information.
        UserMessagingPlatform.getConsentInformation(activity).reset()
        start(activity)
        assertEquals(asked + 2, UserMessagingPlatform.formsShown)
    }
}
