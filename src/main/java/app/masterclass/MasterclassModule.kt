/*
 * Process-wide holder: initialize must run before application is read. initMasterclassModule posts
 * each pair into eventFlow from a new main-thread coroutine, which suspends until a receiver takes
 * the pair.
 */
package app.masterclass

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object MasterclassModule {
    val TAG = "MasterclassModule"
    var eventFlow = Channel<Pair<Any, Any>>()

    lateinit var application: Application
    
    fun initialize(tbApplication: Application) {
        application = tbApplication
    }
    fun initMasterclassModule(pair: Pair<Any, Any>) {
        CoroutineScope(Dispatchers.Main).launch {
            eventFlow.send(pair)
        }
    }
}
