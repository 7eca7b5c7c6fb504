/*
 * Retrofit interface whose single parameterless suspend call asks the backend to generate a
 * Firebase token.
 */
package app.api

import com.dornerio.tbapp.models.ixbeVex.model.FirebaseTokenResponse
import retrofit2.http.GET

interface FirebaseTokenApi {

    @GET("api/v1/generate-fb-token")
    suspend fun generateFirebaseToken(): FirebaseTokenResponse
}
