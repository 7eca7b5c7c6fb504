/*
 * A suspend function object that loads masterclass super groups from the masterclass repo for the
 * repo's course kind.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import kotlinx.coroutines.CoroutineScope

class FetchMasterclassSuperGroups(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> List<MCSuperGroup>? {
    /**
     * The first flag passed to getMCCategory is always true; only the second follows the course
     * kind.
     */
    override suspend operator fun invoke(scope: CoroutineScope): List<MCSuperGroup>? =
        repo.getMasterclassRepo().getMCCategory(
            true,
            repo.isSkillCourse
        )
}
