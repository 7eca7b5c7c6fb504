package app.doubts.ui2

import com.dornerio.tbapp.models.viewType.DoubtItemViewType

/**
 * EventBus message of the doubt screens: key names what happened ("post_doubt", "upvote_doubt",
 * "add_to_my_doubts", ...), doubtItem the doubt or answer it concerns. flag carries the item's
 * read-only state and shouldRefresh asks the receiver to reload; the appreciation flags stay null
 * unless the sender sets them.
 */
class AnalyticsEvent(
    val key: String,
    val doubtItem: DoubtItemViewType? = null,
    isReadOnly: Boolean? = false,
    val shouldRefresh: Boolean? = false,
) {
    val flag: Boolean? = isReadOnly

    var appreciationShown: Boolean? = null
    var appreciationDeclined: Boolean? = null
    var appreciationAllowed: Boolean? = null
    var appreciationEligible: Boolean? = null

    fun getLabel(): String = key
}
