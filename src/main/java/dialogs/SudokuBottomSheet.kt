package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.FrameLayout

/** The bottom sheet the Goal screen shows its dialogs in (HomeFragment's twin: app.sheets.SudokuBottomSheet). */
class SudokuBottomSheet(context: Context) : BottomSheetDialog(context) {

    /** The sheet's behaviour, for its width cap and state. */
    fun sheetBehavior(): BottomSheetBehavior<FrameLayout> = behavior
}
