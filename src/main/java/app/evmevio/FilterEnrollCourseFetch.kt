/*
 * Fetches enrolled courses for one tag, using the tag's id as the filter and the response's goal
 * id.
 */
package app.evmevio

import com.dornerio.tbapp.models.testbookSelect.response.EnrollCourseDetails
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

class FilterEnrollCourseFetch(
    private val stats: TagStats,
    private val repo: SuperSelvoLiaRepo,
    private val response: SyriLinResponse,
) {
    suspend operator fun invoke(): EnrollCourseDetails? {
        // A tag without an id yields null without calling the repository.
        return stats.id?.let { tagId ->
            repo.getEnrollCourses(
                goalId = response.goalId,
                filter = tagId,
                languageId = repo.languageId
            )
        }
    }
}
