/*
 * Turns an educator's courses for a goal, filtered by class type, language and sort order, into
 * CourseModel cards. It returns null when the repository returns null. Each card takes its lesson
 * count from ClassFeatureCounter, its language from the first language tag and its ribbon from the
 * course's own badge details.
 */
package app.educator.usecase

import app.faculty.pitch.CourseModel
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseCardBadgeDetails
import app.goal.usecases.ClassFeatureCounter
import com.dornerio.tbapp.repo.repositories.CoursesRepository

class EducatorCoursesUseCase(private val coursesRepo: CoursesRepository,
                             private val videoClassCountUseCase: ClassFeatureCounter){
    suspend fun getEducatorCourses
                (educatorId: String,
                 goalId: String,
                 classTypeQuery: String,
                 language: String,
                 sortOrder:String): List<CourseModel>? {
        val response = coursesRepo.getCoursesByEducator(educatorId,goalId,classTypeQuery,language,sortOrder)
        return response?.map { clazz ->
            CourseModel(
                id = clazz.id,
                courseName = clazz.titles.orEmpty(),
                img = clazz.courseLogo.orEmpty(),
                lessonsCount = (clazz.classInfo?.classFeature?.features?.let { videoClassCountUseCase.countClassFeatures(it.filterNotNull()) } ?: 0).toString(),
                coachingName = clazz.coachingName,
                languageInfo = run {
                    val tags = clazz.classProperties?.languagesTags
                    // An empty or missing tag list gives "", but a first tag with a null title
                    // still leaves languageInfo null.
                    if (tags.isNullOrEmpty()) "" else tags.first()?.title
                },
                goalCourseCardBadgeDetails = clazz.getCardBadgeDetails(clazz).let {
                    // Missing badge details give empty ribbon text and a null background colour.
                    GoalCourseCardBadgeDetails(ribbonText = it?.courseCardTag.orEmpty(), bgColor = it?.backgroundColor)
                }
            )

        }
    }
}
