/*
 * Builds two views from layouts and the current palette without attaching or showing them; callers
 * receive each view through onShown and decide where it goes. The level chooser wires each button
 * to pass its level back through update. The score card picks a label from the score, then
 * animates its bar from 0 to 100 and reports the end through onDone.
 */
package app.dialogs

import android.content.Context
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import app.board.overlay.ViewAnimationListener
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import model.DifficultyLevel
import model.EasyLevel
import model.ExpertLevel
import model.HardLevel
import model.LegendLevel
import model.LightLevel
import model.MediumLevel

/**
 * The new-game level chooser (dialog_new_level_chooser), as app/ui/DialogUtils.showNewLevelChooser
 * builds it: each level button, in its level colour, hands its level to [update]; [onShown] gets the
 * view to show.
 */
object DialogUtils {
    fun show(context: Context, onShown: (View) -> Unit, update: (Any) -> Unit) {
        // Inflated without a parent, so nothing is displayed until onShown's receiver adds the
        // view somewhere.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_new_level_chooser, null, false)
        // The palette is read once into a local, so colours set here keep the palette active at
        // call time.
        val palette = AppSettings.palette
        view.findViewById<MaterialCardView>(R.id.content_cv).setCardBackgroundColor(context.getColor(palette.surface))
        view.findViewById<MaterialTextView>(R.id.content_title_tv).setTextColor(context.getColor(palette.textPrimary))
        // Each triple pairs a button id with its level colour and the level it returns. Each
        // button is found by its own id, so the order of the list does not matter.
        val buttons = listOf<Triple<Int, Int, DifficultyLevel>>(
            Triple(R.id.light_btn, palette.levelLight, LightLevel),
            Triple(R.id.easy_btn, palette.levelEasy, EasyLevel),
            Triple(R.id.medium_btn, palette.levelMedium, MediumLevel),
            Triple(R.id.hard_btn, palette.levelHard, HardLevel),
            Triple(R.id.expert_btn, palette.levelExpert, ExpertLevel),
            Triple(R.id.legend_btn, palette.levelLegend, LegendLevel),
        )
        for ((id, color, level) in buttons) {
            val button = view.findViewById<MaterialButton>(id)
            button.backgroundTintList = ColorStateList.valueOf(context.getColor(color))
            button.setTextColor(context.getColor(palette.onLevel))
            // Each click hands over the level object; nothing here dismisses the view, so that is
            // left to update or onShown's receiver.
            button.setOnClickListener { update(level) }
        }
        // onShown runs only after every button is wired, so the view arrives ready to tap.
        onShown(view)
    }

    /**
     * Ads: the score-threshold card (score_threshold_crossed_card_v2), as
     * app/ui/DialogUtils.showScoreThresholdCard builds it: the step the score reached ("+100" ...
     * "+1K", "NA" below 100) and a bar that fills in 2.5 s. [onShown] gets the card before the bar
     * starts, [onDone] once it is full.
     */
    fun showScoreThresholdCard(context: Context, score: Int, onShown: (View) -> Unit, onDone: (View) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.score_threshold_crossed_card_v2, null, false)
        val palette = AppSettings.palette
        val parent = view.findViewById<MaterialCardView>(R.id.parent_cv)
        parent.setCardBackgroundColor(context.getColor(palette.outline))
        parent.strokeColor = context.getColor(palette.accent)
        view.findViewById<MaterialCardView>(R.id.score_card_cv).setCardBackgroundColor(context.getColor(palette.accent))
        val scoreText = view.findViewById<MaterialTextView>(R.id.score_tv)
        scoreText.setTextColor(context.getColor(palette.onAccent))
        view.findViewById<MaterialTextView>(R.id.congrats_tv).setTextColor(context.getColor(palette.textPrimary))
        val progress = view.findViewById<LinearProgressIndicator>(R.id.progress_linear)
        progress.setIndicatorColor(context.getColor(palette.accent))
        progress.trackColor = context.getColor(palette.outline)
        // Reset to 0 so the bar always starts empty, whatever the layout sets.
        progress.progress = 0
        // Checked from the top so the highest step reached wins: 620 gives "+500", 1000 or 5000
        // gives "+1K", and 99 or a negative score gives "NA".
        scoreText.text = when {
            score >= 1000 -> "+1K"
            score >= 750 -> "+750"
            score >= 500 -> "+500"
            score >= 250 -> "+250"
            score >= 100 -> "+100"
            else -> "NA"
        }
        // Drives the indicator's progress property from 0 to 100 over 2500 ms at a constant rate,
        // so the bar gains 4 points every 100 ms.
        val fill = ObjectAnimator.ofInt(progress, "progress", 0, 100)
        fill.duration = 2500L
        fill.interpolator = LinearInterpolator()
        // The listener is added before start, so the end event cannot be missed.
        fill.addListener(ViewAnimationListener(2, view, onDone))
        // onShown comes before start, so the card can be attached before the first animation frame
        // and is first seen with an empty bar.
        onShown(view)
        fill.start()
    }
}
