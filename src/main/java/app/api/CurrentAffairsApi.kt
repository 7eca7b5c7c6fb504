/*
 * Retrofit interface that fetches current-affairs questions for one date and language, wrapped in
 * ApiResponse inside LiveData.
 */
package app.api

import androidx.lifecycle.LiveData
import com.dornerio.tbapp.models.currentAffair.Question
import com.dornerio.tbapp.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface CurrentAffairsApi {

    @GET("/ca-api/v1/{date}/{lang}/ques.json")
    fun getQuestions(
        @Path("date") date: String,
        @Path("lang") lang: String,
    ): LiveData<ApiResponse<List<Question>>>
}
