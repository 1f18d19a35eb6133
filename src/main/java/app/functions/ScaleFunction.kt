/*
 * Starts an activity from the held context with whatever intent it receives, so an intent-building
 * caller can be handed a plain (Intent) -> Unit.
 */
package app.functions

import android.content.Context
import android.content.Intent

/**
 * Kind 5: starts the board's activity from [context] with the intent it is given (the Goal
 * screen's level chooser in the unbuilt app/callback/CallbackAction kind 6; the built
 * FragmentContextAction goes through app/launch/AdStatusFlow.launch).
 */
class ScaleFunction(private val context: Context, val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        context.startActivity(intent)
    }
}
