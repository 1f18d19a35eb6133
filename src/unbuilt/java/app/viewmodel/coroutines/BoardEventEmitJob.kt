/*
 * Wraps the reference's current element, read at call time, in a BoardEvent and hands it to the
 * view model's events.
 */
package app.viewmodel.coroutines

import app.events.BoardEvent
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlin.jvm.internal.Ref

class BoardEventEmitJob(
    private val model: BoardViewModel,
    private val ref: Ref.ObjectRef<Any?>,

) {

    fun run() {
        this.model.events.update(
            BoardEvent(this.ref.element)
        )

    }

}
