/*
 * Builds each new semaphore segment from the given id and previous segment, passing 0.
 */
package app.sync

class SegmentCreator: (Long, SemaphoreSegment?) -> SemaphoreSegment  {

    override fun invoke(newId: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(newId, prev, 0)

    companion object {
        val instance = SegmentCreator()
    }
}
