/*
 * Declares Retrofit suspend endpoints for previous-year papers: searching tests and targets,
 * listing a target's papers, section feeds, overviews and resource lookups. Both search methods
 * hit the same path; they differ in the pageType parameter and in the type the JSON is decoded
 * into. Nullable query arguments are dropped from the URL when they are null. Several projections
 * default either to an empty string or to a fixed JSON object.
 */
package app.api

import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.common.pyp.JumpBackInResponse
import com.dornerio.tbapp.models.common.pyp.PdfResourceData
import com.dornerio.tbapp.models.common.pyp.PypTrendingExamsResponse
import com.dornerio.tbapp.models.common.pyp.TestResponse
import com.dornerio.tbapp.models.exam.ExamOverviewResponse
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tests.pypSubmodule.Target.PYPTarget
import com.dornerio.tbapp.models.tests.pypSubmodule.Test.PYPTest
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PypApi {

    /**
     * skip and limit default to 0 and 10, and passing null for either one removes it from the URL.
     */
    @GET("/api/v1/search/individual")
    suspend fun getZenraLin(
            @Query("term") term: String,
            @Query("searchObj") searchObj: String,
            @Query("__projection") projection: String,
            @Query("skip") skip: Int? = 0,
            @Query("limit") limit: Int? = 10
    ): PYPTest

    /**
     * Uses the same endpoint as getZenraLin, but adds pageType and decodes into PYPTarget. skip
     * and limit have no defaults, so callers must pass them, possibly as null.
     */
    @GET("/api/v1/search/individual")
    suspend fun searchPypTargets(
            @Query("term") term: String,
            @Query("searchObj") searchObj: String,
            @Query("__projection") projection: String,
            @Query("pageType") pageType: String,
            @Query("skip") skip: Int?,
            @Query("limit") limit: Int?
    ): PYPTarget

    /**
     * A null year drops the year filter from the query, while stage and projection are always
     * sent.
     */
    @GET("api/v1/previous-year-papers/target/{targetId}")
    suspend fun getTargetPapers(
            @Path("targetId") targetId: String,
            @Query("stage") stage: String,
            @Query("year") year: Int?,
            @Query("skip") skip: Int?,
            @Query("limit") limit: Int?,
            @Query("__projection") projection: String
    ): IndividualYearFiltersTargetResponse

    @GET("api/v1/previous-year-papers/attempted")
    suspend fun getJumpBackInSection(
            @Query("__projection") projection: String = ""
    ): JumpBackInResponse

    @GET("api/v1/previous-year-papers/trending-exams")
    suspend fun getPypTrendingExams(
            @Query("__projection") projection: String = ""
    ): PypTrendingExamsResponse

    @GET("api/v1/students/previous-year-papers/targets")
    suspend fun getEnrolledExamComponent(
            @Query("__projection") projection: String = ""
    ): CydeFenResponse

    /**
     * The default projection is a JSON object that asks only for overView.title; Retrofit
     * percent-encodes its quotes and braces in the query.
     */
    @GET("/api/v1/target/{targetId}/overview")
    suspend fun getTargetOverview(
            @Path("targetId") targetId: String,
            @Query("__projection") projection: String = "{\"overView\": {\"title\" : 1}}"
    ): ExamOverviewResponse

    /**
     * The default projection selects isResumable and submission, and is encoded into the query in
     * the same way.
     */
    @GET("api/v1/tests/{testID}/overview")
    suspend fun getTestOverview(
            @Path("testID") testID: String,
            @Query("__projection") projection: String = "{\"isResumable\":1,\"submission\":1}"
    ): BaseResponse<TestResponse>

    /**
     * Retrofit percent-encodes the value, including any "/", so resourceIds stays a single path
     * segment.
     */
    @GET("/api/v1/resource/{resourceIds}")
    suspend fun getResourceData(
            @Path("resourceIds") resourceIds: String, @Query("type") type: String
    ): PdfResourceData


}
