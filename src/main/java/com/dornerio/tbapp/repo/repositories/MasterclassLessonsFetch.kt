/*
 * Fetches masterclass lessons with the status list live and upcoming, through the masterclass
 * repository.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel

internal class MasterclassLessonsFetch(
    private val repo: TestBookSelectRepo,
) : suspend () -> LessonsModel {
    override suspend fun invoke(): LessonsModel {
        // The two paging arguments keep their defaults
        return repo.getMasterclassRepo().getLessons(
            "",
            "live,upcoming",
            isSkill = repo.isSuperGroupUser(),
        )
    }
}
