package app.dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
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
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_new_level_chooser, null, false)
        val palette = AppSettings.palette
        view.findViewById<MaterialCardView>(R.id.content_cv).setCardBackgroundColor(context.getColor(palette.surface))
        view.findViewById<MaterialTextView>(R.id.content_title_tv).setTextColor(context.getColor(palette.textPrimary))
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
            button.setOnClickListener { update(level) }
        }
        onShown(view)
    }
}
