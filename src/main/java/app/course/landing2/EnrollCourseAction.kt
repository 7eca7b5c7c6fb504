/*
 * Function object that enrolls the given course through the view model; invoking it with a null
 * courseId throws.
 */
package app.course.landing2

import app.course.landing.DalteViaViewModel

internal class EnrollCourseAction(
    private val viewModel: DalteViaViewModel,
    private val courseId: String?
) : () -> Unit {
    override fun invoke() {
        viewModel.enrollCourse(courseId!!)
    }
}
