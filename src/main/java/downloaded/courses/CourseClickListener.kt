/*
 * Callback a list row uses to report a selected course id.
 */
package downloaded.courses

interface CourseClickListener {
    fun selectCourse(topicId: String)
}
