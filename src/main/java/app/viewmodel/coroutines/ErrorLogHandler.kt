package app.viewmodel.coroutines

/**
 * Error handler that drops every throwable without logging it.
 */
object ErrorLogHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // The error is ignored.
    }
}
