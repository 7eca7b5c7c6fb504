/*
 * Declares a Retrofit endpoint that POSTs a block reset for one student, with sid filling the path
 * segment.
 */
package accountblock

import com.dornerio.tbapp.models.blockedDetails.PostUserBlockedResponse

import retrofit2.http.POST
import retrofit2.http.Path

interface AccountBlockApi {
    @POST("api/v2/students/{sid}/reset-block")
    suspend fun resetBlock(@Path("sid") sid: String): PostUserBlockedResponse

}
