/*
 * Immutable NPS rating screen state that starts as loading, with rating score -1 and the
 * how_likely_are_you string as its title.
 */
package nps.dashboard.state

import com.dornerio.tbapp.feedback.R

data class NPSUIState(
    val isLoading : Boolean = true,
    val showError : String = "",
    val title: Int = R.string.how_likely_are_you,
    val npsType: String = "",
    val ratingScore: Int = -1,
    val postRatingFlowUIState: PostRatingFlowUIState = PostRatingFlowUIState(),
    val showSuccessPopup: Boolean = false,
    val goalId:String = ""
)
