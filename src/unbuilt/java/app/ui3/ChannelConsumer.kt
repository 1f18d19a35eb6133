/*
 * Runs as a suspend block that drains the actor's message queue. It receives one message at a
 * time, hands it to the actor's consumer, and stops once the shared counter drops to zero.
 */
package app.ui3

import h9.CoroutineScope
import h9.Job
import h9.ensureActive
import m2.SimpleActor

class ChannelConsumer<T>(
    val selectBuilder: SimpleActor<T>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(selectBuilder.remainingMessages.get() > 0)
        // keeps consuming until every queued message has been handled
        do {
            val currentJob = selectBuilder.scope.coroutineContext[Job]
            // Throws before waiting on receive if the actor scope's job is no longer active, which
            // ends the loop.
            currentJob?.ensureActive()
            val block = selectBuilder.consumeMessage
            val channel = selectBuilder.messageQueue
            block.invoke(channel.receive())
        } while (selectBuilder.remainingMessages.decrementAndGet() != 0)
    }
}
