/*
 * Adapts a coroutine SendChannel into a FlowCollector: each emitted value is sent to the channel,
 * suspending while the channel cannot accept it.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

@ExperimentalCoroutinesApi
public class ChannelEmitter<in T>(private val channel: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = channel.send(value)
}
