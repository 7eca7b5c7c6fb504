package app.evmevio

import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlinx.coroutines.CoroutineScope

// Uses the first tag's id, or an empty id when there are no tag stats.
internal class ClassesFetch(
    private val repo: ObreDexLandingRepo,
    private val tagStats: ArrayList<TagStats>?,
    private val subjectId: String,
    private val languageId: String,
) : suspend (CoroutineScope) -> List<Class> {
    /**
     * Fetches page "0" with size "6"; the scope argument is unused, and a missing data or classes
     * field throws.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Class> =
        repo.seriesApi.getCoursesByTags(tagStats?.firstOrNull()?.id.orEmpty(), subjectId, "0", repo.classesProjection(), "6", languageId).data.classes!!
}
