/*
 * Fetches the first page of all courses for one tag, using the tag's own id as the filter in place
 * of the stored filter id.
 */
package app.evmevio

import com.dornerio.tbapp.models.testbookSelect.response.DalteViaDetails
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

class FilterAllCourseFetch(
    private val stats: TagStats,
    private val repo: SuperSelvoLiaRepo,
    private val response: SyriLinResponse,
) {
    suspend operator fun invoke(): DalteViaDetails? {
        // When the tag has no id, the repository is not called and null is returned.
        return stats.id?.let { tagId ->
            repo.getAllCourses(
                goalId = response.goalId,
                filter = tagId,
                offset = 0,
                languageId = repo.languageId
            )
        }
    }
}
