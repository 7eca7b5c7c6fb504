/*
 * Sends the view model's pending question responses for a test attempt and updates the shared
 * view-model state from the result. Pending questionResponses are merged into the body before the
 * post. On success, each sent key is removed through dispatchRemoveQuestion. On any Exception, the
 * body's responses are copied back into questionResponses so that a later call sends them again.
 */
package app.testattempt

import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import kotlinx.coroutines.CoroutineScope

internal class QuestionSyncTask(
    private val questionResponseBody: QuestionResponseBody,
    private val viewModel: TestAttemptSharedViewModel,
    private val notifySync: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (questionResponseBody.task == "submit" || questionResponseBody.task == "sectionalSubmit") {
                viewModel.triggerUnsyncedLoad()
            }

            // Merging first sends answers left over from an earlier failed call along with this
            // one; on a duplicate key, the view model's stored value replaces the body's.
            questionResponseBody.responses.putAll(viewModel.questionResponses)

            // The attempt number sent is attemptsCompleted + 1, for example 2 completed attempts
            // gives 3.
            val resultJson = viewModel.repository.postQuestionResponse(viewModel.testAttemptDetails.testId,
                questionResponseBody,
                viewModel.testAttemptDetails.parentId,
                viewModel.testAttemptDetails.parentType,
                viewModel.testAttemptDetails.lessonId,
                viewModel.testAttemptDetails.attemptsCompleted + 1)

            for (key in questionResponseBody.responses.keys) {
                viewModel.dispatchRemoveQuestion(key)
            }
            viewModel.getScholarshipInfo().value = questionResponseBody.task
            if (notifySync) {
                viewModel.syncResponse.value = resultJson
            }
            // Only "submit", not "sectionalSubmit", shows the timer and marks time as up.
            if (questionResponseBody.task == "submit") {
                viewModel.timerVisible.value = true
                viewModel.isTimeUp = true
            }
            viewModel.isTimerStarted = false
        } catch (ex: Exception) {
            ex.printStackTrace()
            // unsent responses are kept for the next sync
            viewModel.questionResponses.putAll(questionResponseBody.responses)
        }
    }
}
