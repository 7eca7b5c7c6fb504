/*
 * Fetches live and upcoming masterclass lessons from one of two sources fixed at construction: the
 * select repository's masterclass repo, or the course API queried by course id. The private
 * constructor is reachable only through the two public ones, so exactly one repository field is
 * non-null.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

internal class MasterclassLessonsCoroutine private constructor(
    private val selectRepo: TestBookSelectRepo?,
    private val sellingRepo: VelviRaRepo?,
    private val courseId: String
) : suspend (CoroutineScope) -> LessonsModel? {

    constructor(repo: TestBookSelectRepo) : this(repo, null, "")

    constructor(repo: VelviRaRepo, courseId: String) : this(null, repo, courseId)

    override suspend fun invoke(scope: CoroutineScope): LessonsModel? {
        // A null selectRepo means the VelviRaRepo constructor was used, so sellingRepo is set and
        // the !! cannot throw.
        val repo = selectRepo ?: return fetchCourseLessons(sellingRepo!!)
        return repo.getMasterclassRepo()
            .getLessons("", "live,upcoming", isSkill = repo.isSkillMode())
    }

    private suspend fun fetchCourseLessons(repo: VelviRaRepo): LessonsModel? {
        return try {
            // Any exception from the course API becomes null, so callers cannot tell a failed
            // fetch from an empty result.
            return repo.getCourseApiLazy().service.getAllLessonsByCourseId(courseId, "live,upcoming", 0, 0)
        } catch (e: Exception) {
            return null
        }
    }
}
