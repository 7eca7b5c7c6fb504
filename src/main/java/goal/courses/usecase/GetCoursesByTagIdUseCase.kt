/*
 * Loads a goal's classes for a language, optionally filtered by tag and limited by size, and maps
 * each into a CourseModel for course cards, counting lessons through the ClassFeatureCounter.
 */
package goal.courses.usecase

import app.faculty.pitch.CourseModel
import app.goal.usecases.ClassFeatureCounter
import allcourses.GoalAllCoursesRepositoryImpl
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseCardBadgeDetails

class GetCoursesByTagIdUseCase(
    private val goalAllCoursesRepositoryImpl: GoalAllCoursesRepositoryImpl,
    private val getVideoClassCountUseCase: ClassFeatureCounter
) {
    suspend operator fun invoke(
        goalId: String,
        languageId: String,
        tagId: String = "",
        size: Int = 0
    ): List<CourseModel> {

        // A null response or a null class list yields an empty list instead of null.
        return goalAllCoursesRepositoryImpl.getAllClassesByTags(goalId, languageId, tagId, size)
            ?.classes?.map { courseData ->
                val features = courseData.classInfo?.classFeature?.features
                // Null entries are dropped before counting, so [a, null, b] is counted as [a, b];
                // missing features give a lesson count of "0".
                val featureCount = features?.let {
                    getVideoClassCountUseCase.countClassFeatures(it.filterNotNull())
                } ?: 0

                CourseModel(
                    id = courseData.id,
                    courseName = courseData.titles.orEmpty(),
                    img = courseData.courseLogo.orEmpty(),
                    lessonsCount = featureCount.toString(),
                    coachingName = courseData.coachingName,
                    facultyName = courseData.classProperties.instructors?.firstOrNull()?.name ?: "",
                    languageInfo = if (!courseData.classProperties?.languagesTags.isNullOrEmpty()) {
                        // Only the first language tag is shown, and its title may still be null;
                        // no tags give an empty string.
                        courseData.classProperties?.languagesTags?.first()?.title
                    } else {
                        ""
                    },
                    goalCourseCardBadgeDetails = courseData.getCardBadgeDetails(courseData).let {
                        // Missing badge details give an empty ribbon text and a null background
                        // colour.
                        GoalCourseCardBadgeDetails(ribbonText = it?.courseCardTag.orEmpty(), bgColor = it?.backgroundColor)
                    }
                )
            }.orEmpty()
    }
}
