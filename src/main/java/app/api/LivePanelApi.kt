/*
 * Declares a suspend GET for the live panel, resolved from the host root. By default it asks for
 * the entities tests and quizzes.
 */
package app.api

import com.dornerio.tbapp.models.livePanel.model.LivePanelResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LivePanelApi {
    @GET("/api/v2_1/live-panel/get")
    suspend fun getAsyncLivePanel(
        @Query("__projection") projection: String,
        @Query("entities") entities: String = "tests,quizzes",
    ): LivePanelResponse
}
