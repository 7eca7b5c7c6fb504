/*
 * Groups an educator's course cards with the viewMore flag.
 */
package app.faculty.pitch

data class EducatorCourses(
    val courses: List<CourseModel>,
    val viewMore: Boolean
)
