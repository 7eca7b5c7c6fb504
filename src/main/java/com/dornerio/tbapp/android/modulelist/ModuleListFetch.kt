/*
 * Loads a class's module list, picks the module matching moduleId, copies its name, post note and
 * start date onto the shared repo, and fills in lesson details for each lesson already open at the
 * server's current time.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.libs.AppUtils
import kotlinx.coroutines.CoroutineScope

class ModuleListFetch(val repo: ModuleListRepo, val classId: String, val moduleId: String) :
    suspend (CoroutineScope) -> ModuleListResponse {
    override suspend fun invoke(scope: CoroutineScope): ModuleListResponse{
        val moduleListResponse = repo.getModules(classId, moduleId).blockingGet()
        val modules = moduleListResponse.data.data
        // last module whose id matches, falling back to the first one
        var position = 0
        for (pos in 0 until modules.size) {
            if (modules[pos].id.equals(moduleId, true)) {
                position = pos
            }
        }
        // Assumes the list holds at least one module; with no match the first module is used.
        val entities = modules[position].moduleEntities

        repo.sectionName = modules[position]?.name ?: ""
        repo.postNote = modules[position]?.postNote ?: ""
        repo.availFrom = modules[position]?.metadata?.availableFrom ?: ""

        // Only Lesson entities whose availableFrom is strictly earlier than the response's curTime
        // get details, fetched one at a time.
        entities.forEach { entity ->
            if (AppUtils.parseServerTime(entity.availableFrom).before(AppUtils.parseServerTime(moduleListResponse.curTime)) &&
                entity.type == "Lesson"){
                entity.lessonResponse = repo.lessonsRepo.getLessonDetails(classId,
                    entity.id!!,
                    repo.getEntityDetailsProjection(),
                    null,
                    false,
                    false,
                    false)
            }
        }
        moduleListResponse.moduleEntities = entities
        return moduleListResponse
    }
}
