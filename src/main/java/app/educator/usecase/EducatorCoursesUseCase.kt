package app.educator.usecase

import app.faculty.pitch.CourseModel
import app.goal.usecases.ClassFeatureCounter
import com.dornerio.tbapp.repo.repositories.CoursesRepository

class EducatorCoursesUseCase(private val coursesRepo: CoursesRepository,
                             private val videoClassCountUseCase: ClassFeatureCounter){
    /**
     * Returns null when the repository returns null, and an empty list when it returns no courses.
     */
    suspend fun getEducatorCourses
                (educatorId: String,
                 goalId: String,
                 classTypeQuery: String,
                 language: String,
                 sortOrder:String): List<CourseModel>? {
        val response = coursesRepo.getCoursesByEducator(educatorId,goalId,classTypeQuery,language,sortOrder)
        return response?.map { clazz ->
            CourseModel(
                courseId = clazz.id,
                courseName = clazz.titles,
                courseLogo = clazz.courseLogo,
                courseVideoClassesCount = (clazz.classInfo?.classFeature?.features?.let { videoClassCountUseCase.countClassFeatures(it) } ?: 0).toString(),
                coachingName = clazz.coachingName,
                language = run {
                    val tags = clazz.classProperties?.languagesTags
                    // Only the first language tag is shown; no tags gives an empty string, while a
                    // null first tag gives null.
                    if (tags.isNullOrEmpty()) "" else tags.first()?.title
                },
                badgeObject =  clazz.getCardBadgeDetails(clazz)
            )

        }
    }
}
