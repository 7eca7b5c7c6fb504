/*
 * Fetches daily current-affairs notes and the list of note languages; each call's projection
 * defaults to a value built by a query helper.
 */
package app.api

import androidx.lifecycle.LiveData
import com.dornerio.tbapp.models.currentAffair.dailyNews.DailyNews
import com.dornerio.tbapp.models.currentAffair.languages.CANotesLanguages
import com.dornerio.tbapp.network.ApiResponse
import query.LanguagesQuery
import query.NotesQuery
import retrofit2.http.GET
import retrofit2.http.Query

// Api for getting notes
interface CurrentAffairsApi3 {

    /**
     * Returns LiveData, so Retrofit needs a registered call adapter that produces
     * LiveData<ApiResponse>. The default projection is rebuilt by NotesQuery.query() on every call
     * that leaves it out.
     */
    @GET("api/v1/current-affairs/daily")
    fun getNewNotes(
        @Query("date") date: String,
        @Query("language") language: String,
        @Query("__projection") projection: String = NotesQuery.query()
    ): LiveData<ApiResponse<DailyNews>>

    /**
     * Default projection comes from LanguagesQuery.query(), evaluated per call.
     */
    @GET("api/v1/common/data")
    suspend fun getLanguages(
        @Query("type") type: String,
        @Query("__projection") projection: String = LanguagesQuery.query()
    ): CANotesLanguages
}
