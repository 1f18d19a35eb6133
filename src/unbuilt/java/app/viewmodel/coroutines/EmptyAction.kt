/*
 * A no-op callable; the constructor argument is not stored, so the three shared instances behave
 * the same.
 */
package app.viewmodel.coroutines

// An action that does nothing.
class EmptyAction(i: Int) : () -> Unit{

    override fun invoke() {
        return
    }

    companion object {
        @JvmField
        val first = EmptyAction(3)

        @JvmField
        val second = EmptyAction(4)

        @JvmField
        val third = EmptyAction(5)
    }
}
