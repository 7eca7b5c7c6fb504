/*
 * Holds one course card's display data. The id, name, image, lesson count and badge details are
 * required, and the other text fields default to empty.
 */
package app.faculty.pitch

import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseCardBadgeDetails

data class CourseModel(
    val id: String,
    val courseName: String,
    val img: String,
    val lessonsCount: String,
    val coachingName: String? = "",
    val facultyName: String = "",
    val languageInfo: String? = "",
    val goalCourseCardBadgeDetails:   GoalCourseCardBadgeDetails
)
