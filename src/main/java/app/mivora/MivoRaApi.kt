/*
 * Declares a Retrofit endpoint fetching one page of classes, filtered and field-trimmed by query
 * parameters.
 */
package app.mivora

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import retrofit2.http.GET
import retrofit2.http.Query

interface MivoRaApi {
    /**
     * skip has no default, so every caller must give the page offset.
     */
    @GET("api/v1/tsg/classes")
    suspend fun getAllPrograms(
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("skip") skip: Long,
        @Query("limit") limit: Int = 100,
        @Query("excludeEnrolled") excludeEnrolled: Boolean = false,
        @Query("excludeFree") excludeFree: Boolean = false,
        @Query("__projection") projection: String = ""
    ): CourseCategoriesContent?
}
