/*
 * A function object that ignores its Context and always returns an empty list.
 */
package app.ui.hints

import android.content.Context

object ContextConsumer : (Context) -> List<Nothing> {

    override fun invoke(context: Context): List<Nothing> {
        return emptyList()
    }
}
