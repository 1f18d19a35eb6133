/*
 * Inflates the win result card from the board activity and looks up its four texts and four
 * buttons once. bind fills the texts; the buttons are exposed for the caller to wire up.
 */
package views

import android.view.LayoutInflater
import android.view.View
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** The win screen's card: the finished game's level, score, mistakes and time, and share, new game, close and rate. */
class ResultView(activity: BoardActivity) {
    /**
     * Inflated without a parent, so the caller must add root to a container before it shows.
     */
    val root: View = LayoutInflater.from(activity).inflate(R.layout.board_result_view, null, false)
    val levelTv: MaterialTextView = root.findViewById(R.id.result_level_tv)
    val scoreTv: MaterialTextView = root.findViewById(R.id.result_score_tv)
    val mistakesTv: MaterialTextView = root.findViewById(R.id.result_mistakes_tv)
    val timeTv: MaterialTextView = root.findViewById(R.id.result_time_tv)
    val shareBtn: MaterialButton = root.findViewById(R.id.share_btn)
    val newGameBtn: MaterialButton = root.findViewById(R.id.new_game_btn)
    val closeBtn: MaterialButton = root.findViewById(R.id.close_btn)
    val rateBtn: MaterialButton = root.findViewById(R.id.rate_btn)

    /**
     * Each text gets a fixed prefix. Example: bind("Easy", 1200, 2, "05:31") shows "Level: Easy",
     * "Score: 1200", "Mistakes: 2" and "Time: 05:31".
     */
    fun bind(level: String, score: Int, mistakes: Int, time: String) {
        levelTv.text = "Level: $level"
        scoreTv.text = "Score: $score"
        mistakesTv.text = "Mistakes: $mistakes"
        timeTv.text = "Time: $time"
    }
}
