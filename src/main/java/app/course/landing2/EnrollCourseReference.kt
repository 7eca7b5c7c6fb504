package app.course.landing2

import app.course.landing.DalteViaViewModel

// Bound reference to DalteViaViewModel.enrollCourse
internal class EnrollCourseReference(private val receiver: Any) : (String) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a DalteViaViewModel.
     */
    override fun invoke(p0: String) {
        (receiver as DalteViaViewModel).enrollCourse(p0)
    }
}
