/*
 * Builds the NPS dashboard state for a chosen score from a feedback form fetched through NPSRepo.
 * The form is kept on the instance, so only the first successful call hits the network and later
 * calls reuse it whatever formSource they pass. A failed fetch leaves it null, so the next call
 * tries again.
 */
package feedback.nps.usecase

import android.content.res.Resources
import com.dornerio.tbapp.feedback.R
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NPSRepo
import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import nps.dashboard.state.NPSUIState
import nps.dashboard.state.PostRatingFlowUIState
import nps.dashboard.state.SuggestionChipData

class GlobalNpsUseCase(private val resources: Resources) {

    private var form: NPSFeedbackForm? = null

    suspend fun buildFormState(
        npsScore: Int,
        formSource: String
    ): RequestResult<Any> {
        var formId = ""
        var formTitle = ""
        var suggestionChipData = arrayListOf<SuggestionChipData>()

        try {
            val npsRepo = NPSRepo()
            if (form == null) {
                form = npsRepo.getNPSFeedbackForm(formSource)
            }

            val forms = form?.data?.forms
            // A score of -1 skips matching, which leaves the id, title and chips empty. When
            // several forms list the score, the last one sets the id and title, while active
            // options from every matching form are added to the chips.
            if (npsScore != -1 && forms != null) {
                forms.forEach { form ->
                    if (form.ratings.any { it == npsScore }) {
                        formTitle = form.title
                        formId = form.id
                        form.options.forEach {
                            if (it.active) {
                                suggestionChipData.add(
                                    SuggestionChipData(
                                        id = it.id,
                                        value = it.text
                                    )
                                )
                            }
                        }
                    }
                }
            }

            return RequestResult.Success(
                NPSUIState(
                    false,
                    "",
                    title = R.string.how_likely_are_you,
                    npsType = formSource,
                    ratingScore = npsScore,
                    postRatingFlowUIState = PostRatingFlowUIState(
                        formId = formId,
                        subtitle = formTitle,
                        suggestionChipData = suggestionChipData,
                        extraComment = ""
                    )
                )
            )
        } catch (e: Exception) {
            // Any Exception, including one from the fetch, is returned as an Error instead of
            // being thrown.
            return RequestResult.Error(e)
        }
    }
}
