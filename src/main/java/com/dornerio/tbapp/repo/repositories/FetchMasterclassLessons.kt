/*
 * A suspend function object that loads live and upcoming masterclass lessons for the repo's
 * current course kind.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel

class FetchMasterclassLessons(private val repo: TestBookSelectRepo) :
    suspend () -> LessonsModel? {
    override suspend operator fun invoke(): LessonsModel? = repo.getMasterclassRepo().getLessons(
        "",
        "live,upcoming",
        isSkill = repo.isSkillCourse
    )
}
