/*
 * Sends NPS answers or a dismissal to the server through a new NPSRepo on each call. The outcome
 * is wrapped in RequestResult, so an Exception comes back as an Error rather than being thrown.
 */
package feedback.nps.usecase

import android.content.res.Resources
import com.dornerio.tbapp.models.nps.PostNPSFeedbackForm
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NPSRepo
import nps.dashboard.state.NPSUIState

class PostNpsUseCase(resources: Resources) {

    suspend fun submitFeedback(
        npsState: NPSUIState,
        showSuccessPopup: Boolean,
        goalId: String
    ): RequestResult<Any> {
        try {
            // Only the chips the user selected are sent, by id, and showSuccessPopup doubles as
            // the submitted flag.
            NPSRepo().postNPSData(
                PostNPSFeedbackForm(
                    comment = npsState.postRatingFlowUIState.extraComment,
                    feedbackFormId = npsState.postRatingFlowUIState.formId,
                    markedOptions = npsState.postRatingFlowUIState.suggestionChipData.filter { it.isSelected }
                        .map { it.id },
                    rating = npsState.ratingScore,
                    submitted = showSuccessPopup,
                    goalId = goalId
                )
            )
            // Success carries the same flag, so the caller can decide whether to show the popup.
            return RequestResult.Success<Boolean>(showSuccessPopup)
        } catch (e: Exception) {
            return RequestResult.Error(e)
        }
    }

    suspend fun postDismiss(
        goalId: String
    ): RequestResult<Any> {
        try {
            // A dismissal needs only the goal id, and its Success value is always true.
            NPSRepo().postNPSDismiss(goalId)
            return RequestResult.Success(true)
        } catch (e: Exception) {
            return RequestResult.Error(e)
        }
    }
}
