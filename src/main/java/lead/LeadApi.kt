/*
 * Declares two Retrofit suspend POST calls: a PostLeadBody to a fixed path, and a string body to a
 * URL the caller gives.
 */
package lead

import com.dornerio.tbapp.models.tb_super.PostLeadBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LeadApi {

    @POST("api/v1/leads")
    suspend fun postLead( @Body body: PostLeadBody): Any


    @POST
    suspend fun postToUrl(
        @Url url: String,
        @Query("type") type: String,
        @Body body: String
    ): ResponseBody
}
