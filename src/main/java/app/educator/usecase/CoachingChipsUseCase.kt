package app.educator.usecase

import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.repo.repositories.LessonsRepo

/**
 * The educator's promotional lessons (the lesson ids of the faculty profile, comma-joined), as
 * the rows the educator page shows: lesson name, instructor and the live-class module to open.
 */
class CoachingChipsUseCase(private val lessonsRepo: LessonsRepo) {

    suspend fun getLessons(lessonIds: String): List<LessonModel>? {
        val lessons = lessonsRepo.getSuperLessons(
            lessonIds,
            "{\"lessons\":{\"properties\":{\"name\":1},\"instructors\":1,\"modules\":{\"type\":1,\"id\":1},\"_id\":1}}"
        ) ?: return null
        return lessons.map { lesson ->
            val instructor = lesson.instructors?.firstOrNull()
            LessonModel(
                lessonName = lesson.properties.name,
                subject = null,
                instructorPic = instructor?.image.orEmpty(),
                instructorName = instructor?.name.orEmpty(),
                moduleId = lesson.getModuleIDIfExists(),
                id = lesson._id,
                instructorId = instructor?.id.orEmpty()
            )
        }
    }
}
