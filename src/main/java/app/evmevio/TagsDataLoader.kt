/*
 * Builds a goal's tag list by starting the tag-stats request in the given scope, adding a leading
 * entry, then appending the returned classes once the request finishes; the caller's list is
 * filled in place and returned.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TagsDataLoader(
    private val tags: MutableList<TagStats>,
    private val repo: SuperSelvoLiaRepo,
    private val goalId: String,
    private val scope: CoroutineScope
) {

    suspend fun load(): List<TagStats> {
        val tagDataDeferred = scope.async { TagStatsFetch(repo, goalId).invoke() }

        // Leading entry that shows every course
        tags.add(
            TagStats(
                0,
                "",
                "All Courses",
                false
            )
        )

        val tagResponse = tagDataDeferred.await()

        // If the response has no data or no classes, the list ends with just the leading entry.
        tagResponse.data?.classes?.forEach { tagList ->
            tags.add(tagList)
        }

        return tags
    }
}
