/*
 * Builds a list of LessonModel entries from a course demo response fetched through ProductsRepo,
 * one entry per entity, with the work running on the IO dispatcher. Each entry takes its video id,
 * course id, image, subject and author from the entity and its matching section modules.
 */
package app.course

import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FreeDemoLessonsUseCase(val productsRepo: ProductsRepo) {

    suspend fun fetchFreeDemoLessons(id: String): List<LessonModel> {
        return withContext(Dispatchers.IO) {
            val courseDemoApiResponse = async {
                productsRepo.getCourseDemo(id, "")
            }.await()
            val lessons = mutableListOf<LessonModel>()
            val entities = courseDemoApiResponse.data.entities
            entities.forEach {
                // By default the video id is the entity key and the course id is empty. Only
                // "Lesson" entities with a Video, Live Class or Doubt Class module replace them.
                // For example, modules [Video m1, Quiz, Live Class m2] give videoId m2, with
                // courseId set to the entity key.
                var videoId: String = it.key
                var courseId: String = ""
                if (it.value.type == "Lesson") {
                    val modules = it.value.modules
                    if (!modules.isNullOrEmpty()) {
                        // The last playable module of the lesson decides the video id
                        it.value.modules?.forEach { module ->
                            if (module.type == "Video" || module.type == "Live Class" ||
                                module.type == "Doubt Class"
                            ) {
                                videoId = module.id
                                courseId = it.key
                            }
                        }
                    }
                }
                var image = ""
                val sectionModules = courseDemoApiResponse.data.sectionModule
                // Every section module whose id equals the entity key is checked, so the last
                // match that has instructors sets the image. With no match, the image stays "".
                sectionModules.forEach { sectionModule ->
                    if (it.key == sectionModule.id) {
                        val instructorDetails = sectionModule.instructorDetails
                        if (!instructorDetails.isNullOrEmpty()) {
                            image = sectionModule.instructorDetails?.first()?.image ?: ""
                        }
                    }
                }
                val title = it.value.name
                // A null or empty subjects list falls back to "".
                val subject = it.value.subjects?.firstOrNull()?.title ?: ""
                var author = ""
                val instructors = it.value.instructors
                // Only the first instructor's name is used, and a null name gives "".
                if (instructors.isNullOrEmpty().not()) {
                    author = it.value.instructors.first().name ?: ""
                }
                val lessonModel =
                    LessonModel(title, subject, image, author, videoId, courseId)
                lessons.add(lessonModel)
            }
            // Lessons keep the iteration order of the entities.
            return@withContext lessons
        }
    }
}
