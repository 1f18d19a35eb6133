package dialogs

import com.dranolio.BoardActivity

/** What the board's bottom sheet shows; its contents go when the sheet is dismissed. */
class DialogController(val activity: BoardActivity, val kind: Int) {
    fun clearDialogViewContents() {
        activity.dialogContainer.removeAllViews()
    }
}
