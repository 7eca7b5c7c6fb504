/*
 * Callbacks reporting loaded resource URLs (nullable at every nesting level), tab selection,
 * refresh requests, loading state and named events.
 */
package app.course.callbacks

import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl

interface CourseUiListener {
    fun onResourceUrlsLoaded(resourceUrls: List<List<ResourceUrl?>?>?)
    fun onTabSelected(tabIndex: Int)
    fun onRefresh()
    fun onLoadingChanged(isLoading: Boolean)
    fun onEventTriggerRequired(eventName: String)
}
