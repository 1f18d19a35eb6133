/*
 * Builds and shows a Material alert dialog whose title is a SpannableString, coloured with the
 * value getColor resolves from titleColorId.
 */
package app.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.classic.mobile.sudoku.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a message with its icon and a title in the colour [titleColorId] (an R.color id), and one
 * OK button, which closes the dialog and runs [onOk]. It cannot be dismissed otherwise.
 */
fun Context.showOkDialog(
    title: String,
    message: String,
    @DrawableRes imageResId: Int,
    @ColorRes titleColorId: Int,
    onOk: () -> Unit
) {
    val coloredTitle = SpannableString(title)
    // The span runs from 0 to title.length, so the whole title gets the colour; with an empty
    // title the span is empty and nothing is coloured.
    coloredTitle.setSpan(ForegroundColorSpan(getColor(titleColorId)), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    MaterialAlertDialogBuilder(this)
        .setIcon(imageResId)
        .setTitle(coloredTitle)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.plans_ok) { _, _ -> onOk() }
        .show()
}
