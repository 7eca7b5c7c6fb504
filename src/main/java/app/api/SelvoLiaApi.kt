/*
 * Declares product-scoped Retrofit calls. Subject filters and a schedule filtered by subject ids
 * come back as RxJava Singles. Doubt subjects come from a suspend call that decodes into the same
 * SubjectFilterResponse type.
 */
package app.api

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaFilteredScheduleResponse
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface SelvoLiaApi {

    @GET("api/v2/products/{productId}/subjects")
    fun getSubjectFilters(
        @Path("productId") productId: String,
        @Query("countRequired") countRequired: Boolean
    ): Single<SubjectFilterResponse>

    /**
     * The leading slash resolves this path from the host root, unlike the other two here.
     * subjectIds is a single string the caller builds.
     */
    @GET("/api/v2/products/{productId}/subjects/sections")
    fun getFilteredSchedule(
        @Path("productId") productId: String,
        @Query("subjectIds") subjectIds: String
    ): Single<SelvoLiaFilteredScheduleResponse>

    @GET("api/v2/doubt/{productId}/subjects")
    suspend fun getDoubtSubjects(
        @Path("productId") productId: String
    ): SubjectFilterResponse
}
