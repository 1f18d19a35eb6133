package app.actions

import android.app.Activity
import android.content.Context
import app.callback.CallbackAction
import app.handlers.DefaultHandlers
import app.handlers.FinishAction

/**
 *
 *  Launch Action
 */
class LaunchAction(

    activity: Activity,

    val name: String,

    val callback: CallbackAction,

    val onFinish: FinishAction

): (() -> Unit) {

    /**
     * Only the activity as a Context is kept for the launch call.
     */
    val context: Context = activity

    /**
     *
     *  Fixed handler passed as the cancel action
     */
    val onCancel: () -> Unit = DefaultHandlers.cancel

    /**
     *
     *  Fixed handler passed as the error action
     */
    val onError: () -> Unit = DefaultHandlers.error

    override fun invoke() {
        // Cancel and error always use the fixed default handlers; only name, callback and finish
        // vary per instance.
        DefaultRule.launch(context, name, callback, onCancel, onFinish, onError)
    }
}
