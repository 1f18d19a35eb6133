/*
 * Wraps the channel createSegment factory as a two-argument function, shared through INSTANCE.
 * invoke builds a new ChannelSegment with the given id, linking it to the previous segment and
 * that segment's channel, with 0 as the last argument.
 */
package app.segment

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.ChannelSegment

/** Function reference to the channel's `createSegment` factory. */
class CreateSegmentFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Any?, prev: Any?): Any? {
        // Any Number is accepted and widened, so an Int 3 becomes 3L.
        val id = (offset as Number).toLong()
        val previous = prev as ChannelSegment<Any?>
        // The previous segment must have a channel, otherwise the !! throws a
        // NullPointerException.
        val channel = previous.channel!!
        return ChannelSegment(id, previous, channel, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = CreateSegmentFunction(
            2,
            Class.forName("kotlinx.coroutines.channels.BufferedChannelKt"),
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
