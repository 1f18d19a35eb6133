/*
 * One callback class whose behaviour is chosen by kind, with the three untyped fields cast
 * differently in each branch. Kind 0 closes an actor's queue on completion and passes any leftover
 * messages to an undelivered-element callback. Kinds 3 and above deliver one element to an
 * undelivered-element callback and report any exception to the coroutine context. Kind 1 recolours
 * the board's tool button and number pad for an enabled flag, and kind 2 applies theme colours to
 * the main screen. A kind that does not match the fields' real types fails with ClassCastException
 * at the first cast.
 */
package app.ui3

import a2.m_2
import android.content.res.ColorStateList
import android.widget.FrameLayout
import c7.handleCoroutineException
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.dranolio.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.segment.BufferedChannel
import app.segment.NO_RECEIVE_RESULT
import k9.callUndeliveredElementCatchingException
import m2.SimpleActor
import m3.AppTheme
import m3.AppThemeDefaults
import m3.DarkTheme
import m3.Sudoku16x16Type
import m3.Sudoku6x6Type
import m3.SudokuType
import n3.BoardAction
import app.context.CoroutineContext
import app.board.overlay.BoardControls
import app.board.overlay.NumberPad
import app.ads.ThemeColors
import kotlin.jvm.internal.Lambda

/**
 * first, second and third have no fixed type. Each branch casts them, so the creator must pass the
 * exact objects that the chosen kind expects.
 */
class ThemeCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Shared by kind 0, kind 3 and every kind above 3. invoke passes the Throwable it received as
     * cause.
     */
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            0 -> {
                // cancel cleanup
                (first as (Throwable?) -> Unit).invoke(cause)
                val selectInstance = second as SimpleActor<*>
                val q = selectInstance.messageQueue
                // The queue is closed first, so draining it below empties a fixed set of elements.
                q.close(cause)
                // hands every message still queued to the undelivered-element callback
                while (true) {
                    // tryReceive fails once the queue is empty, and getOrNull then gives null,
                    // which reaches the break. With two queued messages, the callback runs twice
                    // and the third attempt exits the loop.
                    q.tryReceive().getOrNull()?.let {
                        (third as (Any?, Throwable?) -> Unit).invoke(it, cause)
                    } ?: break
                }
            }
            3 -> {
                val token = first
                // This sentinel means nothing was received, so there is no element to hand back.
                if (token === NO_RECEIVE_RESULT) return
                val q = second as BufferedChannel<*>
                val block = q.onUndeliveredElement as (Any?) -> Unit
                m_2.t(third)
                // The helper returns the exception thrown by the callback instead of propagating
                // it. Only a non-null result is reported, using third as the context.
                val failure = block.callUndeliveredElementCatchingException(token, null)
                if (failure != null) handleCoroutineException(third as CoroutineContext, failure)
            }
            else -> {
                // Same pattern as kind 3, but here second is the element and no sentinel check is
                // made.
                val block = first as (Any?) -> Unit
                val child = third as CoroutineContext
                val failure = block.callUndeliveredElementCatchingException(second, null)
                if (failure != null) handleCoroutineException(
                    child,
                    failure
                )
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 0, 3 and above expect a nullable Throwable, kind 1 a nullable
     * Boolean, and kind 2 an AppTheme.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> onCompletion(p1 as Throwable?)
            1 -> {
                // A null flag returns early without changing any view.
                val isEnabled = p1 as Boolean? ?: return Unit
                val controls = first as BoardControls
                val na = second as NumberPad
                val activity = third as BoardActivity

                // The icon tint and label colour use the same entry from ThemeColors.current,
                // active or inactive, so both always match.
                if (isEnabled) {
                    controls.toolButton.icon.imageTintList =
                        ColorStateList.valueOf(controls.toolButton.context.getColor(ThemeColors.current.activeColor))
                    controls.toolButton.label.setTextColor(controls.toolButton.context.getColor(ThemeColors.current.activeColor))
                } else {
                    controls.toolButton.icon.imageTintList =
                        ColorStateList.valueOf(controls.toolButton.context.getColor(ThemeColors.current.inactiveColor))
                    controls.toolButton.label.setTextColor(controls.toolButton.context.getColor(ThemeColors.current.inactiveColor))
                }

                // The cards updated depend on board size: 6, 9 or 16. The 6x6 branch is tested
                // first, so it wins for any value that also matches SudokuType. A type matching no
                // branch updates no card.
                when (na.boardType) {
                    is Sudoku6x6Type -> {
                        NumberPad.applyTextState(na.context, na.card1, isEnabled)
                        NumberPad.applyTextState(na.context, na.card2, isEnabled)
                        NumberPad.applyTextState(na.context, na.card3, isEnabled)
                        NumberPad.applyTextState(na.context, na.card4, isEnabled)
                        NumberPad.applyTextState(na.context, na.card5, isEnabled)
                        NumberPad.applyTextState(na.context, na.card6, isEnabled)
                    }
                    is SudokuType -> {
                        NumberPad.applyTextState(na.context, na.card1, isEnabled)
                        NumberPad.applyTextState(na.context, na.card2, isEnabled)
                        NumberPad.applyTextState(na.context, na.card3, isEnabled)
                        NumberPad.applyTextState(na.context, na.card4, isEnabled)
                        NumberPad.applyTextState(na.context, na.card5, isEnabled)
                        NumberPad.applyTextState(na.context, na.card6, isEnabled)
                        NumberPad.applyTextState(na.context, na.card7, isEnabled)
                        NumberPad.applyTextState(na.context, na.card8, isEnabled)
                        NumberPad.applyTextState(na.context, na.card9, isEnabled)
                    }
                    is Sudoku16x16Type -> {
                        NumberPad.applyTextState(na.context, na.card1, isEnabled)
                        NumberPad.applyTextState(na.context, na.card2, isEnabled)
                        NumberPad.applyTextState(na.context, na.card3, isEnabled)
                        NumberPad.applyTextState(na.context, na.card4, isEnabled)
                        NumberPad.applyTextState(na.context, na.card5, isEnabled)
                        NumberPad.applyTextState(na.context, na.card6, isEnabled)
                        NumberPad.applyTextState(na.context, na.card7, isEnabled)
                        NumberPad.applyTextState(na.context, na.card8, isEnabled)
                        NumberPad.applyTextState(na.context, na.card9, isEnabled)
                        NumberPad.applyTextState(na.context, na.card10, isEnabled)
                        NumberPad.applyTextState(na.context, na.card11, isEnabled)
                        NumberPad.applyTextState(na.context, na.card12, isEnabled)
                        NumberPad.applyTextState(na.context, na.card13, isEnabled)
                        NumberPad.applyTextState(na.context, na.card14, isEnabled)
                        NumberPad.applyTextState(na.context, na.card15, isEnabled)
                        NumberPad.applyTextState(na.context, na.card16, isEnabled)
                    }
                }

                // Runs after the views are restyled, for every non-null flag.
                activity.viewModel.updateAllTextListeners(BoardAction.Refresh)
            }
            2 -> {
                val theme = p1 as AppTheme
                val f = first as FrameLayout
                val activity = second as MainActivity
                val b = third as BottomNavigationView

                // All colours are read from ThemeColors.current, not from the theme argument,
                // which only picks the text style below.
                f.setBackgroundColor(activity.getColor(ThemeColors.current.backgroundColor))

                // bottom navigation bar
                b.backgroundTintList = ColorStateList.valueOf(activity.getColor(ThemeColors.current.navigationBarColor))
                b.itemIconTintList = ColorStateList.valueOf(activity.getColor(ThemeColors.current.navigationIconColor))
                b.itemTextColor = ColorStateList.valueOf(activity.getColor(ThemeColors.current.navigationTextColor))
                b.itemActiveIndicatorColor = ColorStateList.valueOf(activity.getColor(ThemeColors.current.navigationIndicatorColor))

                // This when has no else branch, so as an expression it compiles only because its
                // two branches cover every AppTheme.
                b.setItemTextAppearanceActive(
                    when (theme) {
                        is AppThemeDefaults -> R.style.TextAppearance_BottomNavigationView_Active_Text_Day
                        is DarkTheme -> R.style.TextAppearance_BottomNavigationView_Active_Text_Night
                    }
                )
            }
            // Branch 3 of onCompletion ignores the cause and works only from the stored fields.
            3 -> onCompletion(p1 as Throwable?)
            else -> onCompletion(p1 as Throwable?)
        }
        // Always Unit, whatever the kind.
        return Unit
    }

}
