/*
 * Appends one square, theme-coloured chip per number to a row, in list order, after whatever the
 * container already holds.
 */
package app.ui.hints

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * The number chips of hint through learning (cell_insights_number_view), one per number; the
 * first commit calls it HintLogger.addNumberViews, ui.Logger.fillContainer and insights.renderList.
 */
object HintLogger {
    /** Adds a chip to [container] for each of [numbers] (numbers, or cells by their value); 10..16 show as A..G. */
    @JvmStatic
    fun addNumberViews(context: Context, container: LinearLayoutCompat, numbers: List<*>) {
        val density = context.resources.displayMetrics.density
        for (item in numbers) {
            // Items must be CellRCV or Int; anything else fails the cast with ClassCastException,
            // and a cell contributes its value.
            val number = if (item is CellRCV) item.value else item as Int
            val chip = LayoutInflater.from(context).inflate(R.layout.cell_insights_number_view, null, false)
            // Size and gap are dp values converted to pixels: at density 2.0 each chip is 70 by 70
            // px with a 16 px end margin; toInt truncates fractions.
            chip.layoutParams = LinearLayoutCompat.LayoutParams((density * 35).toInt(), (density * 35).toInt()).apply { marginEnd = (density * 8).toInt() }
            chip.findViewById<MaterialCardView>(R.id.parent_cv).setCardBackgroundColor(context.getColor(AppSettings.palette.highlight))
            val text = chip.findViewById<MaterialTextView>(R.id.mtrl_tv)
            text.setTextColor(context.getColor(AppSettings.palette.onHighlight))
            // 10 to 16 become letters by offset from 'A', so 12 shows as C and 16 as G; any other
            // value, such as 0 or 17, prints as its number.
            text.text = if (number in 10..16) ('A' + (number - 10)).toString() else "$number"
            container.addView(chip)
        }
    }
}
