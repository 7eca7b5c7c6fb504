/*
 * Turns a DoubtsAttributes snapshot plus an action string into a doubt vote analytics event for
 * the FIREBASE provider. The parameter Bundle is built once in init. The event name is worked out
 * from the stored action each time getEventName runs.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes

class DoubtVoteEvent(doubtUpVotedEventAttributes : DoubtsAttributes, action : String) : AnalyticsEvent() {

    private var attributes : DoubtsAttributes = DoubtsAttributes()
    private var action : String = ""
    private var params = Bundle()
    private var eventName : String = ""

    init {
        attributes = doubtUpVotedEventAttributes
        this.action = action

        // Reads from the constructor parameter directly, which is the same object just stored in
        // attributes; hasImage is the only boolean entry.
        val bundle = Bundle()

        bundle.putString("subject", doubtUpVotedEventAttributes.subject)
        bundle.putString("type", doubtUpVotedEventAttributes.type)
        bundle.putString("doubtID", doubtUpVotedEventAttributes.doubtID)
        bundle.putBoolean("hasImage", doubtUpVotedEventAttributes.hasImage)

        params = bundle
    }

    /**
     * The name is recomputed on every call, so it always follows the current action field.
     */
    override fun getEventName(): String {
        updateEventName()
        return eventName
    }

    /**
     * Only the exact, case-sensitive strings "upVote" and "downVote" set a name. Any other action,
     * such as "UpVote", leaves eventName at its initial value.
     */
    private fun updateEventName() {
        if(action == "upVote"){
            eventName = "doubt_upvoted"
        }else if (action == "downVote"){
            eventName = "doubt_downvoted"
        }
    }

    override fun getEntityBundle(): Bundle {
        return params
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider){
            AnalyticsProvider.FIREBASE-> true
            else -> false
        }
    }

    companion object
}
