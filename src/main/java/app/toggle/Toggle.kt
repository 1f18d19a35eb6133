/*
 * Builds and shows a bottom sheet with two buttons whose labels and icons come from the caller,
 * and keeps their highlight in sync with a LiveData setting while the sheet is open. The view is
 * inflated and filled before the sheet exists. Which setting is observed depends on isTheme, and
 * each branch hands its observer to the dismiss listener with a different index. The observers are
 * tied to owner's lifecycle, so they also stop when the owner is destroyed.
 */
package app.toggle

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.ads.AppSettings
import app.ui2.BooleanColorObserver
import app.ui2.ButtonClickListener
import app.ui2.DismissHandler
import app.ui2.SessionColorObserver
import com.classic.mobile.sudoku.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * A two-choice sheet (toggle_chooser): the primary button with [primaryIcon] and [primaryText],
 * the secondary with the others. The chosen side is coloured from the current value, the theme
 * when [isTheme] and the sound switch (AppSettings.gameSound) otherwise, as long as the sheet
 * shows. A press runs its callback, then closes the sheet.
 */
fun Context.showToggle(
    owner: LifecycleOwner,
    primaryIcon: Int,
    secondaryIcon: Int,
    primaryText: String,
    secondaryText: String,
    isTheme: Boolean,
    onPressPrimary: () -> Unit,
    onPressSecondary: () -> Unit,
) {
    // Inflated without a parent; the sheet supplies the layout params when it becomes its content.
    val view = LayoutInflater.from(this).inflate(R.layout.toggle_chooser, null, false)
    val card = view.findViewById<MaterialCardView>(R.id.content_cv)
    val primary = view.findViewById<MaterialButton>(R.id.primary_btn)
    val secondary = view.findViewById<MaterialButton>(R.id.secondary_btn)
    primary.setIconResource(primaryIcon)
    primary.text = primaryText
    secondary.setIconResource(secondaryIcon)
    secondary.text = secondaryText

    val sheet = BottomSheetDialog(this)
    sheet.setContentView(view)
    if (isTheme) {
        val observer = SessionColorObserver(card, this, primary, secondary)
        // LiveData sends the current value once the owner is active, so the buttons are coloured
        // at once and again on every change.
        AppSettings.themeLive.observe(owner, observer)
        sheet.setOnDismissListener(DismissHandler(observer, 0))
    } else {
        // Only the sound branch colours the card here, once at open; in the theme branch the card
        // is handed to the observer instead.
        card.setCardBackgroundColor(getColor(AppSettings.palette.surface))
        val observer = BooleanColorObserver(primary, this, secondary)
        AppSettings.gameSound.observe(owner, observer)
        sheet.setOnDismissListener(DismissHandler(observer, 1))
    }
    // The callback runs first and the sheet closes after it, so a callback that throws leaves the
    // sheet open.
    primary.setOnClickListener(ButtonClickListener({ onPressPrimary(); sheet.dismiss() }, 9))
    secondary.setOnClickListener(ButtonClickListener({ onPressSecondary(); sheet.dismiss() }, 10))
    sheet.show()
}
