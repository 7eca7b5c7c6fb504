/*
 * Builds a combined past-and-upcoming lesson listing for a series by calling
 * MasterclassLessonsBySeriesUseCase once for each side that the category name asks for. Both sides
 * use the same id, skip and limit. The result is MasterclassSeriesAllClassesResponse(past,
 * upcoming), and a side that was not fetched or that failed becomes an empty list. The overall
 * result counts as a success if at least one fetch succeeded.
 */
package app.masterclass.remind

import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesResponse
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class SeriesAllClassesLessonsUseCase(
    private val lessonsUseCase: MasterclassLessonsBySeriesUseCase
) {

    /**
     * categoryName is matched without regard to case against "past", "upcoming" and "all". Any
     * other value fetches nothing, and because both results stay null, the method returns
     * Error("Request Failure").
     */
    suspend fun fetchLessonsForAllClasses(
        id: String, categoryName: String, skip: Int , limit: Int
    ): RequestResult<MasterclassSeriesAllClassesResponse> {
        return try{
            coroutineScope {
                // These stay null when their side is not requested; the check at the end treats
                // null the same as a failed fetch.
                var recentAllClassesResponse: RequestResult<List<MasterclassUILessonItem>?>? =
                    null
                var pastAllClassesResponse: RequestResult<List<MasterclassUILessonItem>?>? =
                    null
                var pastAllClassesResponseData: List<MasterclassUILessonItem>? = null
                var recentAllClassesResponseData: List<MasterclassUILessonItem>? = null

                // For example, "ALL" matches this branch and the upcoming branch, so both fetches
                // run.
                if (categoryName.equals("past", ignoreCase = true) || categoryName.equals(
                        "all", ignoreCase = true)
                ) {
                    val pastAllClassesResponseDeferred = async {
                        lessonsUseCase.fetchLessonsBySeries(
                            category = "past",
                            isPast = true,
                            id = id,
                            skip = skip,
                            limit = limit
                        )
                    }
                    // The deferred is awaited right after it is launched, so the past fetch
                    // finishes before the upcoming fetch starts.
                    pastAllClassesResponse = pastAllClassesResponseDeferred.await()
                    if (pastAllClassesResponse is RequestResult.Success) {
                        pastAllClassesResponseData =
                            pastAllClassesResponse.data
                    }
                }
                if (categoryName.equals("upcoming", ignoreCase = true) ||
                    categoryName.equals("all", ignoreCase = true)
                ) {
                    val recentAllClassesResponseDeferred = async {
                        lessonsUseCase.fetchLessonsBySeries(
                            category = "upcoming",
                            isPast = false,
                            id = id,
                            skip = skip,
                            limit = limit
                        )
                    }
                    // Example: if the past fetch failed and this one returns Success with 3
                    // lessons, the method returns Success with an empty past list and those 3
                    // upcoming lessons.
                    recentAllClassesResponse = recentAllClassesResponseDeferred.await()

                    if (recentAllClassesResponse is RequestResult.Success) {
                        recentAllClassesResponseData =
                            recentAllClassesResponse.data
                    }
                }
                // Success(null) from a fetch also becomes an empty list here.
                val seriesAllClassesResponse =
                    MasterclassSeriesAllClassesResponse(
                        pastAllClassesResponseData?.toList() ?: emptyList(),
                        recentAllClassesResponseData ?: emptyList()
                    )
                // This adds a fixed 500 ms wait before every result built inside the scope,
                // whether success or error.
                delay(500)

                if (pastAllClassesResponse is RequestResult.Success<*> || recentAllClassesResponse is RequestResult.Success<*>) {
                    RequestResult.Success(seriesAllClassesResponse)
                } else {
                    RequestResult.Error(Exception("Request Failure"))
                }
            }
        } catch (e: Exception) {
            // fetchLessonsBySeries already turns its own exceptions into Error, so this catch
            // handles what is thrown by the coroutine scope, async/await or the delay.
            e.printStackTrace()
            RequestResult.Error(e)
        }

    }
}
