/*
 * Does nothing when invoked; one shared instance is exposed for reuse.
 */
package app.actions

/**
 *
 *  Empty Action
 */
class EmptyAction: (() -> Unit) {
    override fun invoke() = Unit

    companion object {
        val instance = EmptyAction()
    }
}
