/*
 * Exposes only the board screen's optional sound pool and its view model to code that needs
 * nothing else from it.
 */
package app.di

import android.media.SoundPool
import com.dranolio.ui.features.viewmodels.BoardViewModel

/** What the board's jobs reach of the board screen (BoardActivity implements it). */
interface BoardHost {
    val soundPool: SoundPool?
    val viewModel: BoardViewModel
}
