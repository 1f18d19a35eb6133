/*
 * Observes the chosen sudoku type and repaints all three buttons on every change. A value matching
 * none of the three difficulty types leaves every button outlined.
 */
package app.ui.screens

import android.content.Context
import android.content.res.ColorStateList
import androidx.lifecycle.Observer
import app.ads.AppSettings
import com.google.android.material.button.MaterialButton
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import model.SudokuType

/**
 * Colours the three type buttons for the chosen type: the chosen one in the accent, the others in
 * the outline colour. [kind] 2 is the Stats screen's group.
 */
class ButtonStateUpdater(
    private val kidButton: MaterialButton,
    private val context: Context,
    private val normalButton: MaterialButton,
    private val giantButton: MaterialButton,
    val kind: Int,
) : Observer<SudokuType> {

    /**
     * Every button is repainted each time, so the previous choice is cleared without being
     * tracked; NormalDifficulty gives the normal button the accent and the other two the outline
     * colour.
     */
    override fun onChanged(value: SudokuType) {
        paint(kidButton, value is KidDifficulty)
        paint(normalButton, value is NormalDifficulty)
        paint(giantButton, value is GiantDifficulty)
    }

    private fun paint(button: MaterialButton, chosen: Boolean) {
        val palette = AppSettings.palette
        // The palette is read at each paint, so a theme change shows on the next type change;
        // unchosen text uses onSecondary over the outline fill.
        button.backgroundTintList = ColorStateList.valueOf(context.getColor(if (chosen) palette.accent else palette.outline))
        button.setTextColor(context.getColor(if (chosen) palette.onAccent else palette.onSecondary))
    }
}
