/*
 * Runs on cancellation and unlocks the mutex for the stored owner; mode other than 0 first records
 * that owner atomically.
 */
package app.sync

class CancelHandler(
    val owner: SyncMutex,
    val cause: ViewModelOwnerLambda,
    val mode: Int
): (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        when(mode) {
            0 -> owner.unlock(cause.owner)

            else ->  {
                SyncMutex.ownerUpdater.set(owner, cause.owner)
                owner.unlock(cause.owner)
            }
        }
    }
}
