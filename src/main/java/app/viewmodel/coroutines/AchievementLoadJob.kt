/*
 * Builds the achievements screen state from stored records: for each of ten achievement types it
 * fetches the record through the view model and turns it into a titled AchievementItem, then
 * copies raw counter values for eight types into the retryCount fields. All reads and writes go
 * through the passed view model, and this function keeps no state of its own. Six types are
 * fetched twice, once for an item and once for a counter, so a type's item and counter come from
 * separate reads. The loading flag is cleared only as the final step, after every field has been
 * assigned.
 */
package app.viewmodel.coroutines

import achievement.AchievementItem
import model.BlockAchievement
import model.BonusCountAchievement
import model.ColumnAchievement
import model.EasyAchievement
import model.ExpertAchievement
import model.ExtraCountAchievement
import model.HardAchievement
import model.LegendAchievement
import model.LightAchievement
import model.MediumAchievement
import model.NumberAchievement
import model.RowAchievement
import model.SudokuAchievement
import com.dranolio.ui.features.viewmodels.AchievementsViewModel

suspend fun achievementLoadJob(achievementsViewModel: AchievementsViewModel) {
    // Each item is unlocked when the stored currentValue is above zero: a value of 3 gives true,
    // while 0 or a negative value gives false. A null record falls through the elvis to the same
    // title with false, so every field gets a non-null item.
    achievementsViewModel.achievementsEasy =
        achievementsViewModel.fetchAchievements(NumberAchievement)?.let {
            AchievementItem(
                "First Number",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Number", false)

    achievementsViewModel.achievementsMedium =
        achievementsViewModel.fetchAchievements(RowAchievement)?.let {
            AchievementItem(
                "First Row",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Row", false)

    achievementsViewModel.achievementsHard =
        achievementsViewModel.fetchAchievements(ColumnAchievement)?.let {
            AchievementItem(
                "First Column",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Column", false)

    achievementsViewModel.achievementsExpert =
        achievementsViewModel.fetchAchievements(BlockAchievement)?.let {
            AchievementItem(
                "First 4X4 Block",
                it.currentValue > 0
            )
        } ?: AchievementItem("First 4X4 Block", false)

    achievementsViewModel.achievementsDaily =
        achievementsViewModel.fetchAchievements(SudokuAchievement)?.let {
            AchievementItem(
                "First Sudoku",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Sudoku", false)

    achievementsViewModel.achievementsHidden =
        achievementsViewModel.fetchAchievements(LightAchievement)?.let {
            AchievementItem(
                "First Light Level",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Light Level", false)

    achievementsViewModel.achievementsWeekly =
        achievementsViewModel.fetchAchievements(EasyAchievement)?.let {
            AchievementItem(
                "First Easy Level",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Easy Level", false)

    achievementsViewModel.achievementsMonthly =
        achievementsViewModel.fetchAchievements(MediumAchievement)?.let {
            AchievementItem(
                "First Medium Level",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Medium Level", false)

    achievementsViewModel.achievementsYearly =
        achievementsViewModel.fetchAchievements(HardAchievement)?.let {
            AchievementItem(
                "First Hard Level",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Hard Level", false)

    achievementsViewModel.achievementsLifetime =
        achievementsViewModel.fetchAchievements(ExpertAchievement)?.let {
            AchievementItem(
                "First Expert Level",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Expert Level", false)

    achievementsViewModel.achievementsSpecial =
        achievementsViewModel.fetchAchievements(LegendAchievement)?.let {
            AchievementItem(
                "First Legend Level",
                it.currentValue > 0
            )
        } ?: AchievementItem("First Legend Level", false)

    // Load the stored counters and assign them
    achievementsViewModel.retryCountP =
        achievementsViewModel.fetchAchievements(EasyAchievement)?.currentValue ?: 0

    // As with P above, a missing record yields 0 rather than null, so each counter gets a value on
    // every run; a stored value such as 7 is copied unchanged.
    achievementsViewModel.retryCountQ =
        achievementsViewModel.fetchAchievements(MediumAchievement)?.currentValue ?: 0

    achievementsViewModel.retryCountR =
        achievementsViewModel.fetchAchievements(HardAchievement)?.currentValue ?: 0

    achievementsViewModel.retryCountS =
        achievementsViewModel.fetchAchievements(ExpertAchievement)?.currentValue ?: 0

    achievementsViewModel.retryCountT =
        achievementsViewModel.fetchAchievements(LegendAchievement)?.currentValue ?: 0

    achievementsViewModel.retryCountU =
        achievementsViewModel.fetchAchievements(LightAchievement)?.currentValue ?: 0

    // ExtraCountAchievement and BonusCountAchievement are read only here, as counters, and have no
    // AchievementItem above.
    achievementsViewModel.retryCountV =
        achievementsViewModel.fetchAchievements(ExtraCountAchievement)?.currentValue ?: 0

    achievementsViewModel.retryCountW =
        achievementsViewModel.fetchAchievements(BonusCountAchievement)?.currentValue ?: 0

    // Posted last, after all eighteen assignments, so anything watching this flag sees false only
    // once every item and counter is set. postValue hands the value to the main thread, so this
    // call works from a background coroutine.
    achievementsViewModel.mutableLoading.postValue(false)
}
