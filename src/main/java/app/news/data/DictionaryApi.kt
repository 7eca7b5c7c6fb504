/*
 * Declares a Retrofit GET to translatewithmeaning with word, from and to query parameters,
 * returning LiveData that a matching call adapter must supply.
 */
package app.news.data

import androidx.lifecycle.LiveData
import com.dornerio.tbapp.ca_module.model.DictionaryData
import com.dornerio.tbapp.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DictionaryApi {
    @GET("translatewithmeaning")
    fun fetchTranslation(
        @Query("word") word: String,
        @Query("from") source: String,
        @Query("to") target: String
    ): LiveData<ApiResponse<DictionaryData>>
}
