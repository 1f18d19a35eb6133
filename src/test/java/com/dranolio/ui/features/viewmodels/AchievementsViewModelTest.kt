/*
 * Checks that the achievements screen model turns stored achievement rows into locked or unlocked
 * items. Rows are written straight through the repository's command side, and a Load event makes
 * the model read them back. A later type selection makes the model reload for that type, which
 * changes its items and retryCountQ.
 */
package com.dranolio.ui.features.viewmodels

import achievement.AchievementItem
import android.app.Application
import app.achievement.AchievementUseCases
import app.di.ApplicationComponentImpl
import com.dranolio.feature.domain.model.database_entity.Achievement
import dagger.hilt.android.internal.modules.ApplicationContextModule
import events.AchievementsEvent
import events.SudokuTypeSelected
import kotlinx.coroutines.runBlocking
import model.GiantDifficulty
import model.MediumAchievement
import model.NumberAchievement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementsViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The same repository object takes the test's writes and serves the view model, so the rows
     * saved below are the ones the model reads.
     */
    private val achievements = ApplicationComponentImpl(ApplicationContextModule(app)).achievementsRepository.get() as AchievementUseCases
    private val vm = AchievementsViewModel(achievements)

    @Test
    fun unlockedAndLockedItemsComeFromSavedRows() {
        // runBlocking finishes every save before Load is sent, so the model never reads a partial
        // set.
        runBlocking {
            achievements.command.saveAchievement(Achievement(null, NumberAchievement.id, 1, 0, 5, 1, 1, 2026, 20))
            achievements.command.saveAchievement(Achievement(null, MediumAchievement.id, 7, 0, 10, 1, 1, 2026, 20))
            // The two MediumAchievement rows differ only in their third and last values; before a
            // type is selected the model reports the row with 7, and after GiantDifficulty the row
            // with 3.
            achievements.command.saveAchievement(Achievement(null, MediumAchievement.id, 3, 0, 10, 1, 1, 2026, 30))
        }
        vm.handleEvent(AchievementsEvent.Load)
        waitFor { vm.loading.value == false }

        assertEquals(AchievementItem("First Number", true), vm.achievementsEasy)
        assertEquals(AchievementItem("First Row", false), vm.achievementsMedium)
        assertEquals(AchievementItem("First Medium Level", true), vm.achievementsMonthly)
        assertEquals(7, vm.retryCountQ)

        vm.handleEvent(SudokuTypeSelected(GiantDifficulty))
        // Loading alone may still read false from the first load before the reload starts, so the
        // wait also needs retryCountQ to have moved to 3.
        waitFor { vm.loading.value == false && vm.retryCountQ == 3 }
        assertEquals(AchievementItem("First Number", false), vm.achievementsEasy)
    }
}
