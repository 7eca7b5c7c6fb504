/*
 * Declares Retrofit suspend endpoints for doubt tags: searching and suggesting tags, paging global
 * filters by search term or by type, and listing the chapters of a subject. Every path starts with
 * "/", so each one resolves from the host root rather than from the base URL's path.
 */
package app.api

import com.dornerio.tbapp.models.dnd.DoubtChapterResponse
import com.dornerio.tbapp.models.dnd.GlobalFilterResponse
import com.dornerio.tbapp.models.dnd.tag.DoubtTagResponse
import com.dornerio.tbapp.models.dnd.tag.DoubtTagSearchResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ResourceViewModelFactory {

    @GET("/api/v1/doubt-tags/search")
    suspend fun searchDoubtTags(@Query("term") term: String): DoubtTagSearchResponse

    @GET("/api/v1/doubt-tags/suggestions")
    suspend fun getDoubtTagSuggestions(): DoubtTagResponse

    /**
     * Shares GlobalFilterResponse with getGlobalFilters. This method filters by term and the other
     * by type, and both require skip and limit because neither has a default.
     */
    @GET("/api/v1/doubt-tags/filter/search")
    suspend fun searchGlobalFilters(
            @Query("term") term: String,
            @Query("skip") skip: Int,
            @Query("limit") limit: Int
    ): GlobalFilterResponse

    @GET("/api/v1/doubt-tags/filter")
    suspend fun getGlobalFilters(
            @Query("type") type: String,
            @Query("skip") skip: Int,
            @Query("limit") limit: Int
    ): GlobalFilterResponse

    /**
     * subjectId fills the path segment that comes before chapters.
     */
    @GET("/api/v1/doubt-tags/{subjectId}/chapters")
    suspend fun getDoubtChapters(
            @Path("subjectId") subjectId: String
    ): DoubtChapterResponse
}
