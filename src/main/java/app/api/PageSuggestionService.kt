/*
 * Fetches page suggestions with one parameterless suspend GET.
 */
package app.api

import com.dornerio.tbapp.models.dashboard.PageSuggestionResponse
import retrofit2.http.GET

interface PageSuggestionService {
    @GET("api/v1/page-suggestion")
    suspend fun getPageSuggestions():PageSuggestionResponse
}
