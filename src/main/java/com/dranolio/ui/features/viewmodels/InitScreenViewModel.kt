/*
 * Runs app start-up in two stages. themeSetupCoroutine applies the theme and calls onThemeApplied,
 * and a second coroutine for initScreenLoadJob is launched only from the lambda handed to it; that
 * job's lambda then sets isReady and calls onFinished. Everything runs in viewModelScope, so
 * clearing the view model cancels whichever stage is still running. The consent form's close
 * paths, resetState and completeSetup, each launch InitScreenLoadJob2 on their own. The
 * companion's loadForDate drops a goal path saved for a day other than the one given.
 */
package com.dranolio.ui.features.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievement.AchievementUseCases
import app.consent.ConsentUseCases
import app.dispatch.AppSharedPrefUseCases
import app.viewmodel.coroutines.InitScreenLoadJob2
import app.viewmodel.coroutines.initScreenLoadJob
import app.viewmodel.coroutines.themeSetupCoroutine
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.MyDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.SudokuType

/**
 * The start of the app, before the main screen shows: the saved theme, the settings and the plan
 * and ad-free flags in AppSettings, the consent step and the daily goal-path reset.
 */
class InitScreenViewModel(
    val achievementUseCases: AchievementUseCases,
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val consentUseCases: ConsentUseCases,
) : ViewModel() {
    val tag = "InitScreenViewModel"

    /** True once the start is done and the main screen may show. */
    val isReady = MutableLiveData(false)

    /**
     * Applies the saved theme (the dark one in night mode), then calls [onThemeApplied]; loads every
     * setting and the plan and ad-free flags into AppSettings; runs the consent step from [context]
     * (an activity, to show a form); clears the goal paths of past days; then calls [onFinished] on
     * the main thread.
     */
    fun start(context: Context, onThemeApplied: () -> Unit, onFinished: () -> Unit) {
        // The two coroutines run in sequence: loading starts only when themeSetupCoroutine invokes
        // the lambda given to it.
        viewModelScope.launch {
            themeSetupCoroutine(context, this@InitScreenViewModel, onThemeApplied) {
                viewModelScope.launch {
                    initScreenLoadJob(this@InitScreenViewModel) {
                        // viewModelScope uses the main dispatcher, so setting value here is
                        // allowed. isReady turns true before onFinished runs.
                        isReady.value = true
                        onFinished()
                    }
                }
            }
        }
    }

    /** The consent form has closed, either way: what it stored is checked as in [completeSetup]. */
    fun resetState() = completeSetup()

    /** The end of the consent step: logs whether IAB purpose 1 is consented (ConsentCheckJob). */
    fun completeSetup() {
        // Launched in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { InitScreenLoadJob2() }
    }

    /** Runs [action] on the main thread. */
    fun postAction(action: () -> Unit) {
        // Switches to Dispatchers.Main explicitly. The action never runs if the view model is
        // cleared before it is dispatched.
        viewModelScope.launch(Dispatchers.Main) { action() }
    }

    companion object {
        /**
         * The daily goal-path reset for [type]: the saved path is removed unless it was made on
         * [date]. No saved path, or one that does not read back, is left as it is.
         */
        @JvmStatic
        suspend fun loadForDate(viewModel: InitScreenViewModel, date: MyDate, type: SudokuType) {
            // The view model is passed in only to reach its preference use cases.
            val prefs = viewModel.appSharedPrefUseCases
            // A null from getOrNull, or a value that is not GoalGraphPathData, ends the reset here
            // with nothing written.
            val saved = prefs.getGoalGraphData.getActivePlan(type).getOrNull() as? GoalGraphPathData ?: return
            // Compared through MyDate.equals. A path saved the day before differs from date, so
            // solveGoalPath(null, type) runs; a path saved on date stays.
            if (saved.date != date) prefs.setGoalGraphPathData.solveGoalPath(null, type)
        }
    }
}
