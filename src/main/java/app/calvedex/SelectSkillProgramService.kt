/*
 * Declares the Retrofit GET for the classes endpoint, sending each argument as a query parameter
 * and parsing the body as course category content.
 */
package app.calvedex

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import retrofit2.http.GET
import retrofit2.http.Query

interface SelectSkillProgramService {
    /**
     * skip is the only argument without a default.
     */
    @GET("api/v1/tsg/classes")
    suspend fun getAllPrograms(
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("skip") skip: Long,
        @Query("limit") limit: Int = 10,
        @Query("excludeEnrolled") excludeEnrolled: Boolean = false,
        @Query("excludeFree") excludeFree: Boolean = false,
        @Query("__projection") projection: String = ""
    ): CourseCategoriesContent
}
