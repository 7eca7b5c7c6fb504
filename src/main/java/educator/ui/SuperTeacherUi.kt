package educator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.analytics.LabelledEventAttributes
import app.analytics.events.CustomClickEvent
import app.analytics.events.WebEngageClickEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * Shared actions of the educator page's composables: the subjects popup's visibility and position,
 * and the page's click events ("specific_superteacher_explore_activity", sent to Firebase and
 * WebEngage as the page's share click is).
 */
internal object SuperTeacherUi {

    private const val EXPLORE_EVENT = "specific_superteacher_explore_activity"

    fun setPopupVisible(popupVisible: MutableState<Boolean>, visible: Boolean) {
        popupVisible.value = visible
    }

    fun setPopupSize(popupSize: MutableState<IntOffset>, offset: IntOffset) {
        popupSize.value = offset
    }

    /** A click on the educator's own content: the subtitle names the educator by id and name. */
    fun logSocialClick(
        educatorId: String,
        educatorName: String,
        context: Context,
        title: String,
        description: String
    ) = trackClick("ZalteTiaEducator~$educatorId~$educatorName", context, title, description)

    /** A click tied to the goal: the subtitle names the educator and the goal. */
    fun logSocialClickAlt(
        educatorName: String,
        goalTitle: String,
        context: Context,
        title: String,
        description: String
    ) = trackClick("ZalteTiaEducator~$educatorName~$goalTitle", context, title, description)

    private fun trackClick(subtitle: String, context: Context, title: String, description: String) {
        val attributes = LabelledEventAttributes().apply {
            this.title = title
            this.subtitle = subtitle
            this.description = description
        }
        AnalyticsRouter.trackEvent(CustomClickEvent(attributes, EXPLORE_EVENT), context)
        AnalyticsRouter.trackEvent(WebEngageClickEvent(attributes, EXPLORE_EVENT), context)
    }
}
