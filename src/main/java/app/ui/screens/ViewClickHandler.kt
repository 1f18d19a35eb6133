package app.ui.screens

import android.view.View

/**
 * Every action code shows the clicked view in the home bottom sheet; the code does not change the
 * result.
 */
class ViewClickHandler(val fragment: HomeFragment, val action: Int) : (View) -> Unit {

    // Every action shows the given view in the bottom sheet
    fun handleClick(mView: View) {
        when (action) {
            0 -> fragment.showBottomSheet(mView)
            1 -> fragment.showBottomSheet(mView)
            else -> fragment.showBottomSheet(mView)
        }
    }

    override fun invoke(mView: View) {
        handleClick(mView)
    }

}
