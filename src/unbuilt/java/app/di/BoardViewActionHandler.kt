package app.di

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.ads.AppSettings
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import kotlin.jvm.internal.Lambda
import layout.AnchorLayoutParams
import reducer.ReducerExit
import reducer.ReducerNewGameConfirm
import reducer.ReducerNewGameRequest

/**
 * actionId picks the behaviour; 1 expects a difficulty number, every other id expects a View.
 */
class BoardViewActionHandler(val activity: BoardActivity, val actionId: Int) : Lambda<Any>(1),
    (Any?) -> Any {
    override fun invoke(arg1: Any?): Any {
        when (actionId) {
            1 -> {
                // The argument must be a Number here; any other type throws a ClassCastException.
                val difficulty = (arg1 as Number).toInt()
                BoardActivity.playSound(activity)
                BoardActivity.dismissDialog(activity)
                activity.viewModel.handleAction(ReducerNewGameRequest(activity.activityRef, difficulty))
            }
            else -> handleView(arg1 as View)
        }
        // Unit is returned for every id so the handler fits the (Any?) -> Any function type.
        return Unit
    }

    fun handleView(view: View) {
        when (actionId) {
            0, 2, 11, 24 -> BoardActivity.showDialog(activity, view, true)
            3, 7 -> BoardActivity.showDialog(activity, view, false)
            // game message: optional sound, then slide the view into the message container
            4, 16 -> {
                val soundPool = activity.soundPool
                if (soundPool != null) {
                    val soundId = activity.viewModel.sounds.messageSoundId
                    // Sound plays only when the setting is exactly true and a message sound id has
                    // been set; -1 means none.
                    if (AppSettings.soundEnabled.get() == true && soundId != -1) {
                        try {
                            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                        } catch (e: Exception) {
                            // playback failures are ignored
                        }
                    }
                }
                // Clearing first keeps at most one game message in the container.
                activity.gameMessageContainer.removeAllViews()
                // The animation starts before the view is attached, so it runs from the first
                // frame the view is drawn.
                view.startAnimation(AnimationUtils.loadAnimation(activity.activityRef, R.anim.slide_enter))
                activity.gameMessageContainer.addView(view)
            }
            5 -> BoardActivity.slideExit(activity, view, BoardActionCallback(activity, 3))
            17 -> BoardActivity.slideExit(activity, view, BoardActionCallback(activity, 9))
            6, 9, 14, 20, 21, 27 -> {
                // Clearing first keeps only one dialog in the container at a time.
                activity.dialogContainer.removeAllViews()
                BoardActivity.showZoomIn(activity, view)
                activity.dialogContainer.addView(view)
            }
            8 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 4))
            }
            10 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 5))
            }
            15 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 7))
            }
            18 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 10))
            }
            19 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 11))
            }
            22 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 12))
            }
            23 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 13))
            }
            25 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 15))
            }
            26 -> {
                BoardActivity.playSound(activity)
                BoardActivity.zoomOut(activity, view, BoardActionCallback(activity, 16))
            }
            12 -> {
                BoardActivity.playSound(activity)
                activity.viewModel.handleAction(
                    ReducerNewGameConfirm(activity.activityRef, BoardActionCallback(activity, 6))
                )
            }
            13 -> {
                BoardActivity.playSound(activity)
                activity.viewModel.handleAction(ReducerExit(activity.activityRef))
                BoardActivity.dismissDialog(activity)
            }
            else -> {
                // display the game view; in landscape it sits beside the board
                if (!activity.resources.getBoolean(R.bool.is_vertical)) {
                    val l = AnchorLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    l.topToTop = activity.rootLayout.id
                    l.horizontalAnchor = activity.rootLayout.id
                    activity.winnerTV.layoutParams = l
                    // Dividing by 2.05 rather than 2 leaves a little slack; on a 2000 px wide
                    // screen this gives 975 px.
                    val width = (activity.resources.displayMetrics.widthPixels / 2.05).toInt()
                    val w = AnchorLayoutParams(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    w.topToBottom = activity.winnerTV.id
                    w.bottomToBottom = activity.rootLayout.id
                    w.horizontalAnchor = activity.rootLayout.id
                    activity.dynamicBottomViewContainer.layoutParams = w
                    // Density is truncated before multiplying, so at density 2.75 this gives 600
                    // px, not 825.
                    val width2: Int = activity.resources.displayMetrics.density.toInt() * 300
                    val l2 = FrameLayout.LayoutParams(
                        width2,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                    )
                    // Same truncation as above: density 2.75 gives a 32 px margin.
                    val margin: Int = activity.resources.displayMetrics.density.toInt() * 16
                    l2.setMargins(margin, margin, margin, margin)
                    view.layoutParams = l2
                }
                // The container is made visible on every path, portrait included, before the view
                // is added.
                activity.dynamicBottomViewContainer.visibility = View.VISIBLE
                activity.dynamicBottomViewContainer.addView(view)
            }
        }
    }
}
