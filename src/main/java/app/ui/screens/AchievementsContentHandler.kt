package app.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * The Achievements screen's loading observer: what app/di/UiStateHandler does as kind 2. That class
 * also holds the purchase and font-size observers and cannot be built before PaymentActivity,
 * PremiumPlansFragment and SettingsActivity; once it is, AchievementsFragment observes
 * `UiStateHandler(context, this, contentContainer, progressBar, 2)` instead and this class goes.
 *
 * While loading the content is cleared and the spinner shown; when loading ends the content
 * (achievement_main_content) is built from the view model and replaces the spinner.
 */
class AchievementsContentHandler(
    private val context: Context,
    private val fragment: AchievementsFragment,
    private val contentContainer: FrameLayout,
    private val progress: CircularProgressIndicator,
) {
    fun handleLoading(isLoading: Boolean) {
        contentContainer.removeAllViews()
        if (isLoading) {
            progress.visibility = View.VISIBLE
            return
        }
        @SuppressLint("InflateParams")
        val content = LayoutInflater.from(context).inflate(R.layout.achievement_main_content, null, false)
        val vm = fragment.viewModel

        AchievementsFragment.bindTitleCard(fragment, context, content.findViewById(R.id.first_achievement_section_title), "Your First Achievements")
        bindFirstCard(content.findViewById(R.id.first_move), "FIRST MOVE",
            listOf(vm.firstMove1, vm.firstMove2, vm.firstMove3, vm.firstMove4, vm.firstMove5))
        bindFirstCard(content.findViewById(R.id.first_levels), "FIRST LEVEL",
            listOf(vm.firstLevel1, vm.firstLevel2, vm.firstLevel3, vm.firstLevel4, vm.firstLevel5, vm.firstLevel6))

        AchievementsFragment.bindTitleCard(fragment, context, content.findViewById(R.id.levelwise_achievement_section_title), "Your Level Progress")
        val levels = listOf(
            Triple(R.id.count_light_level_progress_item, "LIGHT", vm.lightLevelStats),
            Triple(R.id.count_easy_level_progress_item, "EASY", vm.easyLevelStats),
            Triple(R.id.count_medium_level_progress_item, "MEDIUM", vm.mediumLevelStats),
            Triple(R.id.count_hard_level_progress_item, "HARD", vm.hardLevelStats),
            Triple(R.id.count_expert_level_progress_item, "EXPERT", vm.expertLevelStats),
            Triple(R.id.count_legend_level_progress_item, "LEGEND", vm.legendLevelStats),
        )
        AchievementsFragment.bindTitleCard(fragment, context, content.findViewById(R.id.session_achievement_section_title), "Session Progress")
        val sessions = listOf(
            Triple(R.id.general_session_progress_item, "GENERAL SESSION", vm.generalSessionStats),
            Triple(R.id.goal_session_progress_item, "GOAL SESSION", vm.goalSessionStats),
        )
        for ((id, title, count) in levels + sessions) {
            AchievementsFragment.bindAchievementCard(fragment, context, content.findViewById<LinearLayoutCompat>(id), title, count)
        }

        contentContainer.addView(content)
        progress.visibility = View.GONE
    }

    private fun bindFirstCard(card: ConstraintLayout, title: String, items: List<achievement.AchievementItem>) {
        val titleText = card.findViewById<MaterialTextView>(R.id.title_tv)
        val parentCard = card.findViewById<MaterialCardView>(R.id.parent_cv)
        titleText.text = title
        parentCard.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
        card.findViewById<MaterialCardView>(R.id.title_cv).setCardBackgroundColor(context.getColor(AppSettings.palette.outline))
        titleText.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        parentCard.strokeColor = context.getColor(AppSettings.palette.outline)
        val slots = listOf(R.id.a_1, R.id.a_2, R.id.a_3, R.id.a_4, R.id.a_5, R.id.a_6)
        items.forEachIndexed { i, item ->
            val slot = card.findViewById<LinearLayoutCompat>(slots[i])
            val label = slot.findViewById<MaterialTextView>(R.id.item_tv)
            label.text = item.text
            AchievementsFragment.bindAchievementCardItem(context, slot.findViewById<ImageView>(R.id.item_icon), label, item)
        }
    }
}
