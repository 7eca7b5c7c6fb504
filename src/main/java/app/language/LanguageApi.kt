/*
 * Retrofit endpoint for /api/v1/common/data that asks for type "languages" unless the caller
 * passes another type.
 */
package app.language

import com.dornerio.tbapp.ui.activities.selectLanguage.models.LanguageResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LanguageApi {

    @GET("/api/v1/common/data")
    suspend fun getLanguages(@Query("type") type: String = "languages"): LanguageResponse
}
