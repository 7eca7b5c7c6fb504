/*
 * Hands pairs from any caller to whoever receives from baseCourseValtaRa; each send runs in its
 * own main-thread coroutine, suspending until received.
 */
package app.course.holder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object BaseCourseModule {

    val baseCourseValtaRa = Channel<Pair<Any, Any>>()

    fun initBaseCourseValtaRa(baseCourseValtaRaData: Pair<Any, Any>) {
        CoroutineScope(Dispatchers.Main).launch {
            baseCourseValtaRa.send(baseCourseValtaRaData)
        }
    }
}
