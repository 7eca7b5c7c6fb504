/*
 * Turns a search result click into a course page name and hands it, with the event's attributes,
 * to a search tracking repository, returning that repository's Single or null.
 */
package app.analytics2

import app.analytics.LongEventAttributes
import app.search.AnalyticsResponse
import app.search.EventWrapper
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.SearchTrackingRepository
import io.reactivex.Single

class SearchResultTrackingRepo : BaseRepository() {

    private var searchRepo = SearchTrackingRepository()
    fun trackSearchResultClick(searchAnalyticsEvent: EventWrapper): Single<AnalyticsResponse>? {
        // Throws ClassCastException unless data is a LongEventAttributes; orderId
        // picks the page name, and an unknown value maps to an empty string.
        return when ((searchAnalyticsEvent.data as LongEventAttributes).orderId) {
            "Lesson" -> "CourseIndividualLessonSearchPage"

            "Practice" -> "CourseIndividualPracticeSearchPage"

            "Multilang Video" -> "CourseIndividualMultiLangVideoSearchPage"

            "Quiz" -> "CourseIndividualQuizSearchPage"

            "Test" -> "CourseIndividualTestSearchPage"

            "Notes" -> "CourseIndividualNotesSearchPage"
            "Video" -> "CourseIndividualVideoSearchPage"
            "Doubt Class" -> "CourseIndividualDoubtClassSearchPage"
            "Live Class" ->
                "CourseIndividualLiveClassSearchPage"
            else -> ""
        }.let {
            // The page name is mapped before this check, so a wrong data type throws even when the
            // event name is empty. An empty event name tracks nothing and returns null, which
            // callers must handle. Example: orderId "Quiz" with a non-empty event sends
            // "CourseIndividualQuizSearchPage".
            if (searchAnalyticsEvent.event.isNotEmpty()) {
                searchRepo.trackSelectCourseClick(searchAnalyticsEvent.data as LongEventAttributes, it)
            } else {
                null
            }
        }
    }
}
