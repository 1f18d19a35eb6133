/*
 * Moves the board view model's hint panel one step through its hint views, or hands the move to
 * updateCandidates. Each view pairs a title and a description, with the block label taken from the
 * sudoku type, and the step branch copies one insight list into hintCandidates. cellKindState is
 * set to ErrorCellKind while AppSettings.musicMuted is false, and a manual step always ends by
 * setting it to FixedCellKind.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import app.board.ErrorCellKind
import app.board.FixedCellKind
import com.dranolio.ui.features.viewmodels.BoardViewModel
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty

suspend fun BoardHintsCoroutine(
    viewModel: BoardViewModel,
    isNext: Boolean,
    isReverse: Boolean
) {
    // The label fills $titleProvider in the texts below; NormalDifficulty, for example, makes the
    // fourth title "3x3 Block Insights".
    val titleProvider = when (viewModel.sudokuType) {
        is KidDifficulty -> "2x3 Block"
        is NormalDifficulty -> "3x3 Block"
        is GiantDifficulty -> "4x4 Block"
    }

    // When musicMuted is false, the cell kind is set to ErrorCellKind before either branch runs,
    // and the step branch below then overwrites it with FixedCellKind.
    val hintActive = AppSettings.musicMuted
    if (!hintActive) {
        viewModel.cellKindState.value = ErrorCellKind.kind
    }

    // Titles and descriptions are matched to hintIndex by position. Adding or reordering an entry
    // in one list must be mirrored in the other list and in the when below.
    val titles = listOf(
        "Hint for this session",
        "Row Insights",
        "Column Insights",
        "$titleProvider Insights",
        "Combined Row & Column Insights",
        "Combined Row & $titleProvider Insights",
        "Combined Column & $titleProvider Insights",
        "Combined Row, Column & $titleProvider Insights"
    )

    val descriptions = listOf(
        "Hints for the session",
        "The ROW of the selected cell can only contains numbers shown here. " +
                "Keep in mind that this predication is only made by filtering the " +
                "entire ROW. It doesn't include COLUMN or $titleProvider.\n\n" +
                "As a result, here you may see the numbers which are already available on either " +
                "COLUMN or $titleProvider.",

        "The COL of the selected cell can only contains numbers shown here. " +
                "Keep in mind that this predication is only made by filtering the " +
                "entire COL. It doesn't include ROW or $titleProvider.\n\n" +
                "As a result, here you may see the numbers which are already available on either " +
                "ROW or $titleProvider.",

        "The 4x4 BOX of the selected cell can only contains numbers shown here. " +
                "Keep in mind that this predication is only made using filtering the " +
                "entire $titleProvider. It doesn't include ROW or COLUMN.\n\n" +
                "As a result, here you may see the numbers which are already available on either " +
                "ROW or COLUMN.",

        "Predication by filtering either ROW or COLUMN alone cannot yield much thing but, " +
                "filtering the combination of ROW and COLUMN numbers gives much detailed insights.\n\n" +
                "Here, the numbers you see are guaranteed to be unavailable on both corresponding ROW " +
                "and COLUMN of the selected cell.",

        "Predication by filtering either ROW or BOX along cannot yield much thing but, " +
                "filtering the combination of ROW and BOX numbers gives much detailed insights.\n\n" +
                "Here, the numbers you see are guaranteed to be unavailable on both corresponding ROW " +
                "and BOX of the selected cell.",

        "Predication by filtering either COL or BOX along cannot yield much thing but, " +
                "filtering the combination of COL and BOX numbers gives much detailed insights.\n\n" +
                "Here, the numbers you see are guaranteed to be unavailable on both corresponding COL " +
                "and BOX of the selected cell.",

        "Predication by filtering either ROW, COL or BOX along cannot yield much thing but, " +
                "filtering the combination of ROW, COL and BOX numbers gives much detailed insights.\n\n" +
                "Here, the numbers you see are guaranteed to be unavailable on corresponding ROW, COL " +
                "and BOX of the selected cell."
    )

    // With isNext false, the index moves by one: backward when isReverse is set, forward
    // otherwise. From 2, a forward step gives 3, which selects the block title and blockInsights.
    // The new index must be a valid position in both lists, or the lookups throw.
    if (!isNext) {
        viewModel.hintIndex = when {
            isReverse -> viewModel.hintIndex - 1
            else -> viewModel.hintIndex + 1
        }
        viewModel.hintTitle = titles[viewModel.hintIndex]
        viewModel.hintText = descriptions[viewModel.hintIndex]
        // The list is cleared and refilled in place rather than replaced, so any holder of this
        // hintCandidates object sees the new candidates.
        viewModel.hintCandidates.clear()
        viewModel.hintCandidates.addAll(
            when (viewModel.hintIndex) {
                // Positions 0 to 6 each pick their own insight list; any other index falls through
                // to rowColumnBlockInsights.
                0 -> viewModel.insights.hintAll
                1 -> viewModel.insights.rowInsights
                2 -> viewModel.insights.columnInsights
                3 -> viewModel.insights.blockInsights
                4 -> viewModel.insights.rowColumnInsights
                5 -> viewModel.insights.rowBlockInsights
                6 -> viewModel.insights.columnBlockInsights
                else -> viewModel.insights.rowColumnBlockInsights
            }
        )
        viewModel.cellKindState.value = FixedCellKind.kind
    } else {
        // With isNext true, hintIndex, hintTitle, hintText and hintCandidates are left untouched
        // here. Instead, the title and description lists and mode 0 go to updateCandidates.
        viewModel.updateCandidates(
            UpdateCandidatesAction(
                viewModel = viewModel,
                titles = titles,
                descriptions = descriptions,
                mode = 0
            )
        )
    }
}
