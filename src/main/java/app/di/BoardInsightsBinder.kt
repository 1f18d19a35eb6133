/*
 * Drives a cell-insights panel from observed values, with the mode deciding what a value means:
 * mode 0 takes a Boolean telling whether insights are shown, and any other mode takes a
 * CellInsightsState. When the panel is shown, holder.panelView goes into the activity's
 * dynamicBottomViewContainer; when it is hidden, BoardActivity.onInsightsHidden runs. State values
 * redraw holder.mainContainer only while the view model's insightsVisible is true. They replace
 * its content with a progress view or with a page for the current insight. That page reads its
 * index, title, description and numbers from the view model, not from the state.
 */
package app.di

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ads.AppSettings
import app.board.CellInsightsState
import app.board.ErrorCellKind
import app.board.FixedCellKind
import app.board.GivenCellKind
import app.board.overlay.CellInsightsPanel
import com.classic.mobile.sudoku.R
import com.dranolio.BoardActivity
import com.dranolio.ui.features.navigation.board_screen.SessionHintView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * Binds BoardActivity UI state to its insight panel.
 *
 * Mode 0 reacts to the panel being shown or hidden, any other mode to the insight state.
 */
class BoardInsightsBinder(
    private val boardActivity: BoardActivity,
    private val holder: CellInsightsPanel,
    private val mode: Int
) : (Any?) -> Unit
{
    // The `as Boolean?` and `as CellInsightsState?` casts return on null but throw
    // ClassCastException for a non-null value of another type, so each instance must only receive
    // the value type its mode expects.
    override operator fun invoke(p1: Any?)
    {
        if (mode == 0) {
            val isShown = p1 as Boolean? ?: return
            if (isShown) {
                boardActivity.onInsightsShown()
                holder.showProgress()
                // removeAllViews comes before addView because a view may have only one parent: if
                // panelView is already in this container it is detached and re-added instead of
                // making addView throw IllegalStateException. If panelView sits in any other
                // parent, addView still throws.
                boardActivity.dynamicBottomViewContainer.removeAllViews()
                boardActivity.dynamicBottomViewContainer.addView(holder.panelView)
            } else {
                BoardActivity.onInsightsHidden(boardActivity)
            }
            return
        }
        val state = p1 as CellInsightsState? ?: return
        with(holder) {
            // States that arrive while insightsVisible is false or still null are dropped, not
            // queued, so the panel keeps its last content until a state arrives while it is
            // visible.
            if (boardActivity.viewModel.insightsVisible.value != true) return
            when (state) {
                is ErrorCellKind -> showProgress()
                is GivenCellKind -> {
                    // Both this case and FixedCellKind clear mainContainer first and add one view
                    // at the end, so after either one the container holds a single content view.
                    mainContainer.removeAllViews()

                    // Inflating with a null parent drops the layout root's own layout_ attributes,
                    // which is why FrameLayout params that fill the container and centre the view
                    // are built below and set before it is added.
                    @SuppressLint("InflateParams")
                    val contentView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.cell_insights_progress, null)

                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                    )

                    val cpi = contentView.findViewById<CircularProgressIndicator>(R.id.progress_circular)
                    val grey = context.getColor(AppSettings.ColorPalette.outline)
                    val accent = context.getColor(AppSettings.ColorPalette.accent)
                    val s = cpi
                    s.setTrackColor(
                        grey
                    )

                    s.setIndicatorColor(accent)

                    contentView.layoutParams = params

                    mainContainer.addView(contentView)

                }
                is FixedCellKind -> {

                    // The arrows depend only on the view model's index. With index 0 and
                    // lastInsightIndex 2, prev is hidden and next is shown; at index 2 only prev
                    // is shown; if lastInsightIndex is 0 both are hidden. INVISIBLE rather than
                    // GONE keeps each button's space.
                    val canShowPrev = boardActivity.viewModel.insightIndex > 0
                    val canShowNext = boardActivity.viewModel.insightIndex < boardActivity.viewModel.lastInsightIndex

                    // Only the first page, index 0, gets a session hint cell; for any other index
                    // rcName is null and the page takes the description layout below.
                    val rcName = if (boardActivity.viewModel.insightIndex == 0) boardActivity.viewModel.selectedCellInsights.sessionHintCell else null
                    // All page data is read into locals before mainContainer is cleared; the state
                    // value carries none of it.
                    val possibleNumbers = boardActivity.viewModel.insightNumbers.toList()
                    val title = boardActivity.viewModel.insightTitle
                    val desc = boardActivity.viewModel.insightDescription

                    val prevFabClickListener = HomeViewsHolder(boardActivity, 0)
                    val nextFabClickListener = HomeViewsHolder(boardActivity, 1)

                    mainContainer.removeAllViews()

                    val inflater = LayoutInflater.from(context)

                    // With a null root and attachToRoot false, contentView stays detached until
                    // the final mainContainer.addView, after its children are built.
                    @SuppressLint("InflateParams") val contentView = inflater.inflate(R.layout.cell_insights_content_framework, null, false)

                    val prev = contentView.findViewById<FloatingActionButton>(R.id.prev_fab)
                    val next = contentView.findViewById<FloatingActionButton>(R.id.next_fab)
                    val insightHeaderTv = contentView.findViewById<MaterialTextView>(R.id.insight_header_tv)
                    val contentContainer = contentView.findViewById<LinearLayoutCompat>(R.id.content_container)

                    prev.visibility = if (canShowPrev) View.VISIBLE else View.INVISIBLE
                    next.visibility = if (canShowNext) View.VISIBLE else View.INVISIBLE

                    prev.backgroundTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.surface))
                    prev.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.accent))

                    next.backgroundTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.surface))
                    next.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.accent))

                    prev.setOnClickListener(CallbackClickListener(prevFabClickListener, 7))
                    next.setOnClickListener(CallbackClickListener(nextFabClickListener, 8))

                    insightHeaderTv.text = title
                    insightHeaderTv.setTextColor(context.getColor(AppSettings.ColorPalette.textPrimary))

                    // The `?.let { } ?: run { }` pair picks one layout: the let block ends with
                    // addView, which returns Unit rather than null, so run executes only when
                    // rcName is null.
                    rcName?.let { rc ->
                        val sessionHintContentView = inflater.inflate(R.layout.cell_insights_session_hint_content, null, false)
                        val sessionHintView = sessionHintContentView.findViewById<SessionHintView>(R.id.session_hint_view)
                        sessionHintView.setSudokuType(sudokuType)
                        val hintText1 = sessionHintContentView.findViewById<MaterialTextView>(R.id.hint_text_1)
                        val hintText2 = sessionHintContentView.findViewById<MaterialTextView>(R.id.hint_text_2)
                        val numbersContainer = sessionHintContentView.findViewById<LinearLayoutCompat>(R.id.numbers_container)

                        sessionHintView.setBackgroundColor(context.getColor(AppSettings.ColorPalette.surface))
                        hintText1.setTextColor(context.getColor(AppSettings.ColorPalette.textSecondary))
                        hintText2.setTextColor(context.getColor(AppSettings.ColorPalette.textSecondary))

                        sessionHintView.highlightCell(rc)
                        sessionHintView.invalidate()

                        // density is scaled before conversion to Int, for example density 2.75
                        // gives 2.75 * 35 = 96 px.
                        val size = (context.resources.displayMetrics.density * 35).toInt()
                        // With density 2.75 the margin is 2.75 * 8 = 22 px, so each number card is
                        // 96 px square with 22 px after its end edge.
                        val margin = (context.resources.displayMetrics.density * 8).toInt()

                        val numbersList = possibleNumbers

                        // A fresh card is inflated for each possible number, in list order; an
                        // empty list leaves numbersContainer without cards, and a repeated number
                        // gives a repeated card.
                        for (number in numbersList) {
                            val numberView = inflater.inflate(R.layout.cell_insights_number_view, null, false)
                            val mainCardView = numberView.findViewById<MaterialCardView>(R.id.parent_cv)
                            val possibleNumbersTv = numberView.findViewById<MaterialTextView>(R.id.mtrl_tv)
                            mainCardView.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.highlight))
                            // Values 10 to 16 show as one letter from A to G, so 12 shows as C.
                            // Every other value prints in decimal, so 7 shows as 7 and 17 as 17.
                            val text = when (number) {
                                10 -> "A"
                                11 -> "B"
                                12 -> "C"
                                13 -> "D"
                                14 -> "E"
                                15 -> "F"
                                16 -> "G"
                                else -> number.toString()
                            }
                            possibleNumbersTv.text = text
                            possibleNumbersTv.setTextColor(context.getColor(AppSettings.ColorPalette.onHighlight))
                            val numberViewParams = LinearLayoutCompat.LayoutParams(size, size).apply { marginEnd = margin }
                            numberView.layoutParams = numberViewParams
                            numbersContainer.addView(numberView)
                        }
                        contentContainer.addView(sessionHintContentView)
                    } ?: run {
                        // This description page is used for every index above 0: the same number
                        // row as the hint page, plus the description text with an arrow button.
                        val descriptionContentView = inflater.inflate(R.layout.cell_insights_description_content, null, false)
                        val numbersContainer = descriptionContentView.findViewById<LinearLayoutCompat>(R.id.numbers_container)
                        val howToInterpretTv = descriptionContentView.findViewById<MaterialTextView>(R.id.how_to_interpret_tv)
                        val expandBtn = descriptionContentView.findViewById<ConstraintLayout>(R.id.expand_btn)
                        val fab = descriptionContentView.findViewById<FloatingActionButton>(R.id.fab)
                        val descTv = descriptionContentView.findViewById<MaterialTextView>(R.id.desc_tv)

                        descTv.text = desc
                        fab.backgroundTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.surface))
                        fab.imageTintList = ColorStateList.valueOf(context.getColor(AppSettings.ColorPalette.textSecondary))
                        howToInterpretTv.setTextColor(context.getColor(AppSettings.ColorPalette.textPrimary))
                        descTv.setTextColor(context.getColor(AppSettings.ColorPalette.textSecondary))

                        fab.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.down_arrow))

                        // descTv was just inflated, so isVisible reflects the visibility its
                        // layout gives it. The arrow starts at 180° when the text starts shown and
                        // at 0° when it starts hidden.
                        if (descTv.isVisible) {
                            fab.rotation = 180f
                        }
                        else {
                            fab.rotation = 0f
                        }

                        fab.setOnClickListener(DelegatingClickListener(2, descTv, fab))

                        val size = (context.resources.displayMetrics.density * 35).toInt()
                        val margin = (context.resources.displayMetrics.density * 8).toInt()

                        val numbersList = possibleNumbers

                        for (number in numbersList) {
                            val numberView = inflater.inflate(R.layout.cell_insights_number_view, null, false)
                            val mainCardView = numberView.findViewById<MaterialCardView>(R.id.parent_cv)
                            val possibleNumbersTv = numberView.findViewById<MaterialTextView>(R.id.mtrl_tv)
                            mainCardView.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.highlight))
                            val text = when (number) {
                                10 -> "A"
                                11 -> "B"
                                12 -> "C"
                                13 -> "D"
                                14 -> "E"
                                15 -> "F"
                                16 -> "G"
                                else -> number.toString()
                            }
                            possibleNumbersTv.text = text
                            possibleNumbersTv.setTextColor(context.getColor(AppSettings.ColorPalette.onHighlight))
                            val numberViewParams = LinearLayoutCompat.LayoutParams(size, size).apply { marginEnd = margin }
                            numberView.layoutParams = numberViewParams

                            numbersContainer.addView(numberView)
                        }
                        contentContainer.addView(descriptionContentView)
                    }

                    // contentView is attached only after its arrows, header and page content are
                    // in place.
                    mainContainer.addView(contentView)
                }
            }
        }
    }
}
