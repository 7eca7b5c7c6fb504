package app.course

import com.dornerio.tbapp.repo.repositories.ProductsRepo
import daltevia.model.SuperSyllabus

/**
 * The course's syllabus rows for its landing page: one per subject of the course, in the order
 * the subject list gives them. A known goal slug (from the goal's own info) marks the rows as the
 * goal's course, so a tap opens the curriculum with the goal.
 */
class GetCourseSyllabusUseCase(private val productsRepo: ProductsRepo) {

    suspend fun fetchSyllabus(courseId: String, goalSlug: String, goalSlugFromInfo: String?): List<SuperSyllabus> {
        val subjects = productsRepo.getSubjectFilter(courseId).data?.subjects ?: return emptyList()
        val goalId = goalSlugFromInfo ?: ""
        return subjects.mapIndexed { index, subject ->
            SuperSyllabus(
                id = courseId,
                name = subject.name,
                index = index,
                isDalteVia = goalId.isNotEmpty(),
                goalId = goalId,
                goalName = goalSlug
            )
        }
    }
}
