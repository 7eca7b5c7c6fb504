/*
 * Declares an RxJava POST, resolved from the host root, that fetches a student session for an
 * application name and active session token.
 */
package app.api

import com.dornerio.tbapp.models.session.SessionResponse
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionApi {

    /**
     * Both values go as query parameters, and the request has no body.
     */
    @POST("/api/v2/students/session")
    fun fetchSession(

        @Query("application")
        application: String,

        @Query("activeSessionToken")
        activeSessionToken: String,
    ): Single<SessionResponse>

}
