/*
 * Builds the themed stats group card. It inflates the card layout unattached, paints the frame and
 * the title band in accent colours, and fills four title/value slot pairs in order with total,
 * average, best and last. It then hands the view to the callback, which chooses the container.
 */
package p6

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object ViewBuilders {
    /**
     * Builds a stats group card: [title] over four figures in the slots labelled by the layout
     * (total, average, best, last), and hands it, unattached, to [onBuilt]. The card is
     * dynamic_stats_child_time_factor, the one app/ui/DialogUtils.showTimeStatsCard fills.
     */
    @JvmStatic
    fun createStatGroup(
        context: Context,
        title: String,
        total: String,
        average: String,
        best: String,
        last: String,
        onBuilt: (View) -> Unit,
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dynamic_stats_child_time_factor, null, false)
        val parent = view.findViewById<MaterialCardView>(R.id.parent_cv)
        val titleTv = view.findViewById<MaterialTextView>(R.id.card_title_tv)
        parent.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
        parent.strokeColor = context.getColor(AppSettings.palette.accent)
        titleTv.setTextColor(context.getColor(AppSettings.palette.onAccent))
        // The title's background is tinted with the accent, and its onAccent text colour is set
        // above so it reads against that band.
        titleTv.backgroundTintList = ColorStateList.valueOf(context.getColor(AppSettings.palette.accent))
        titleTv.text = title
        // Each pair is a title view and its value view, and the order of this list decides which
        // figure lands in which slot.
        val slots = listOf(
            R.id.param_1_title_tv to R.id.param_1_value_tv,
            R.id.param_2_title_tv to R.id.param_2_value_tv,
            R.id.param_3_title_tv to R.id.param_3_value_tv,
            R.id.param_4_title_tv to R.id.param_4_value_tv,
        )
        // zip pairs slot i with figure i, so slot 1 gets total and slot 4 gets last. Only the
        // value texts change; the title texts keep what the layout gives them and only get the
        // secondary colour.
        for ((slot, value) in slots.zip(listOf(total, average, best, last))) {
            view.findViewById<MaterialTextView>(slot.first).setTextColor(context.getColor(AppSettings.palette.textSecondary))
            val valueTv = view.findViewById<MaterialTextView>(slot.second)
            valueTv.setTextColor(context.getColor(AppSettings.palette.textPrimary))
            valueTv.text = value
        }
        onBuilt(view)
    }
}
