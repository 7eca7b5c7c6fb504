/*
 * Suspend-function wrapper for a sections lookup: invoking it passes all four ids to the module
 * list service and blocks until the Single yields.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.ixbeVex.modulesList.Sections
import kotlinx.coroutines.CoroutineScope

class SectionsFetch(
    val repo: ModuleListRepo,
    val classId: String,
    val courseId: String,
    val sectionId: String,
    val moduleId: String
) : suspend (CoroutineScope) -> Sections {
    override suspend fun invoke(scope: CoroutineScope): Sections =
        repo.moduleListService.getSections(classId, courseId, sectionId, moduleId).blockingGet()
}
