package app.dashboard3

import com.dornerio.tbapp.models.exam.examScreen.EventBusTargetModel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles an "add to / remove from my exams" tap posted on the event bus: saves the change for the
 * student, then marks the exam enrolled or not in the dashboard's lists. A failed request leaves
 * the lists as they were.
 */
class EventBusTargetCoroutine(
    private val event: EventBusTargetModel,
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (event.addOrRemoveExam == EventBusTargetModel.ADD_TO_EXAM) {
                viewModel.dashboardRepository.addToFavourites(event.targetId)
            } else {
                viewModel.dashboardRepository.removeFromFavourites(event.targetId)
            }
            viewModel.updateTargetEnrollment(event.targetId, event.addOrRemoveExam)
            viewModel.updateStudentTargetEnrollment(event.targetId, event.addOrRemoveExam)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
