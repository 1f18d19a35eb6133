/*
 * Inflates a themed stats row without a parent, colours its card and two texts from the current
 * palette, sets the title and value, and passes the view to a callback that decides where it goes.
 */
package p6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object StatViews {
    /** Builds one stats row (title and value) and hands it, unattached, to [onBuilt]. */
    @JvmStatic
    fun createStatRow(context: Context, title: String, value: String, onBuilt: (View) -> Unit) {
        // Inflated with a null root and attachToRoot false, so the row has no layout params yet
        // and the callback must add it with its own.
        val view = LayoutInflater.from(context).inflate(R.layout.stats_row, null, false)
        val parent = view.findViewById<MaterialCardView>(R.id.parent_cv)
        val titleTv = view.findViewById<MaterialTextView>(R.id.title_tv)
        val valueTv = view.findViewById<MaterialTextView>(R.id.value_tv)
        // Colours are resolved to ints when the row is built, so a later theme change does not
        // recolour a row already made.
        parent.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
        parent.strokeColor = context.getColor(AppSettings.palette.outline)
        titleTv.setTextColor(context.getColor(AppSettings.palette.textSecondary))
        valueTv.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        titleTv.text = title
        valueTv.text = value
        onBuilt(view)
    }
}
