/*
 * Declares suspend Retrofit calls that fetch pages for a target slug: a child page's links, the
 * target's page info, and its recent child pages. Every call sends a __projection query chosen by
 * the caller, and each result is decoded into its own response type.
 */
package app.api

import com.dornerio.tbapp.models.ralneRa.childInfo.ImportantLinksResponse
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoResponse
import com.dornerio.tbapp.models.ralneRa.recentUpdates.LatestExamUpdatesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AnalyticsService {
        /**
         * Both slugs fill path segments, so a child page is addressed inside its target.
         */
        @GET("api/v2/target/{target}/child/{slug}")
        suspend fun getImportantLinks(
            @Path("target") targetSlug: String,
            @Path("slug") childSlug: String,
            @Query("__projection") projection: String
        ) : ImportantLinksResponse


        @GET("api/v2/target/{target}/page-info")
        suspend fun getExamUpdateAndInfo(
            @Path("target") targetSlug: String,
            @Query("__projection") projection: String
        ) : ExamUpdateAndInfoResponse


        @GET("api/v1/target/{target}/recent-childpages")
        suspend fun getLatestExamUpdates(
            @Path("target") targetSlug: String,
            @Query("__projection") projection: String
        ) : LatestExamUpdatesResponse


}
