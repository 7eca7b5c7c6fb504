package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

internal class MasterclassLessonsCoroutine(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> LessonsModel {

    /**
     * Empty first argument with "live,upcoming" asks for lessons in those two states only.
     */
    override suspend fun invoke(scope: CoroutineScope): LessonsModel {
        return repo.getMasterclassRepo()
            .getLessons("", "live,upcoming", isSkill = repo.isSkillMode())
    }
}
