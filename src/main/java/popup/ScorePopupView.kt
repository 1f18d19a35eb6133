/*
 * Inflates the score animation card once per instance and exposes its root, card and text for the
 * caller to place and animate. The constructor only sets the text's layout params.
 */
package popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.classic.mobile.sudoku.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/** The "+N" card over the board after a right number (app/ads2/AchievementDao kind 10). */
class ScorePopupView(context: Context) {
    val root: View = LayoutInflater.from(context).inflate(R.layout.score_animation_card, null, false)
    val card: MaterialCardView = root.findViewById(R.id.parent_cv)
    val label: MaterialTextView = root.findViewById(R.id.text_tv)

    init {
        // Margins scale with density: 16dp at the sides, 4dp at the top and bottom.
        val params = FrameLayout.LayoutParams(-2, -2, Gravity.CENTER)
        // Example: at density 3, 16dp becomes 48px and 4dp becomes 12px; toInt drops any fraction.
        val side = (context.resources.displayMetrics.density * 16).toInt()
        params.bottomMargin = (context.resources.displayMetrics.density * 4).toInt()
        params.topMargin = params.bottomMargin
        params.marginStart = side
        params.marginEnd = side
        label.layoutParams = params
    }
}
