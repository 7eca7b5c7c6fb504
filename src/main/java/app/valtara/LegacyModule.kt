/*
 * Holds process-wide state for the legacy module and a navigation channel. init stores the
 * application and its id, and sendToChannel pushes navigation requests for a receiver to act on.
 * The lateinit fields must be assigned before they are read.
 */
package app.valtara

import android.app.Application
import com.dornerio.tbapp.base.LocaleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object LegacyModule {

    /**
     * The third element of each channel triple picks the screen or action the receiver should
     * handle.
     */
    enum class NavigationTarget {
        START_DASHBOARD_ACTIVITY,
        START_DASHBOARD_ACTIVITY_FOR_BLOG,
        START_DASHBOARD_ACTIVITY_FOR_RESTRICT_HAMBURGER,
        START_DASHBOARD_ACTIVITY_CLEAR_TASK,

        START_COURSE_SELLING_ACTIVITY,
        START_EDUCATORS_ACTIVITY,
        START_SUPER_COURSE_ACTIVITY,
        START_PROMOTED_VIDEO_ACTIVITY,
        START_ALL_COURSE_ACTIVITY,
        START_SAVED_NEW_ACTIVITY,
        START_EXAM_INFO_ACTIVITY,

        START_ONBOARDING_ACTIVITY,
        START_VAULT_ACTIVITY,
        START_SEARCH_ACTIVITY,
        OPEN_WHATSAPP_OPT_IN_DIALOG,

        START_MODULE_LIST_ACTIVITY,
        START_QNA_MCQ_ACTIVITY,
        START_GOAL_ACTIVITIES,
        START_GOAL_SUBS_PLAN_ACTIVITY,
        START_CA_ACTIVITY,
        START_ACTIVITY_FOR_STATE_TEST_SERIES,
        START_SUPER_POST_PURCHASE_COURSE_ACTIVITY
    }

    lateinit var application: Application
    lateinit var applicationId: String

    val moduleName = "LegacyModule"
    lateinit var moduleConfig: LocaleManager


    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a receiver
     * takes the item.
     */
    val channel: Channel<Triple<Any, Any, NavigationTarget>> = Channel()

    fun init(application: Application, applicationId: String) {
        this.application = application
        this.applicationId = applicationId
    }


    /**
     * Each call launches a new coroutine on the main dispatcher, so the caller returns at once
     * while the send waits for a receiver.
     */
    fun sendToChannel(pair: Triple<Any, Any, NavigationTarget>) {
        CoroutineScope(Dispatchers.Main).launch {
            channel.send(pair)
        }

    }


}
