/*
 * Fetches lessons through a LessonApi built from the inherited retrofit instance.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.LessonApi
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.network.BaseRepository

class LessonsRepo : BaseRepository() {
    private val api = retrofit.create(LessonApi::class.java)

    /**
     * Runs the call through safeAsync and awaits it; a response without data yields null.
     */
    suspend fun getSuperLessons(entityId: String, filter: String): List<Lesson>? = safeAsync {
        api.getSuperLessons(entityId, filter).data?.lessons
    }.await()
}
