package app.course

import app.ui.dalteVia.DalteViaState
import com.dornerio.tbapp.repo.repositories.CourseRepo

/**
 * What the course landing page offers, from the user's access to the course: an enrolled course
 * with access goes to its dashboard, access without enrolment (through a pass) offers enrolment,
 * and no access shows the subscription.
 */
class GetCourseAccessInfoUseCase(private val courseRepo: CourseRepo) {

    suspend operator fun invoke(courseId: String): DalteViaState {
        val data = courseRepo.getClassAccess(courseId).data
        return when {
            !data.access -> DalteViaState.ShowSubscription
            data.enrolledOn.isNotEmpty() && data.hasUnEnrolled != true -> DalteViaState.GoToDashboard
            else -> DalteViaState.EnrollNow
        }
    }
}
