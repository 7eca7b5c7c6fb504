/*
 * Holds the Application for the whole process and a channel of untyped triples. initApplication
 * must run before application is read, because reading a lateinit property before it is set
 * throws.
 */
package app.obredex.ui

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object BaseObreDexModule {

    val moduleName: String = "BaseObreDexModule"
    lateinit var application: Application
    val tripleFlow = Channel<Triple<Any, Any, Any>>()

    fun initApplication(tbApplication: Application) {
        application = tbApplication
    }

    fun publishTriple(triple: Triple<Any, Any, Any>) {
        // Each call launches its own main-dispatcher coroutine. The channel is unbuffered, so send
        // suspends until a receiver takes the triple.
        CoroutineScope(Dispatchers.Main).launch { tripleFlow.send(triple) }
    }

    enum class ObreDexNavTarget {
        STARTS_GOAL_STUDY_NOTES_ACTIVITY,
        START_GOAL_PRACTICE_ACTIVITY,
        START_EDUCATORS_ACTIVITY,
        START_COURSE_ACTIVITY,
        START_PROMOTED_VIDEO_ACTIVITY,
        START_GOAL_ALL_COURSES_ACTIVITY,
        START_DASHBOARD_ACTIVITY_CLEAR_TASK,
        START_ZALTETIA_FRAGMENT,
        NAVIGATE_VIA_DEEPLINK,
        START_GOAL_SELECTION_ACTIVITY,
        START_TB_SUPER_LANDING_ACTIVITY
    }
}
