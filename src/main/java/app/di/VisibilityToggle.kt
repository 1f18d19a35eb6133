/*
 * Maps a nullable Boolean onto a button's visibility: true gives VISIBLE, false gives GONE, and
 * null leaves the current visibility untouched. Mode 0 and every other mode act the same way.
 */
package app.di

import android.view.View
import com.google.android.material.button.MaterialButton

class VisibilityToggle(
    private val button : MaterialButton,
    private val mode : Int
) : Function1<Boolean?, Unit>
{
    override operator fun invoke(isVisible : Boolean?)
    {
        when (mode)
        {
            0 ->
            {
                if (isVisible != null)
                {
                    button.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
            else ->
            {
                if (isVisible != null)
                {
                    button.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
