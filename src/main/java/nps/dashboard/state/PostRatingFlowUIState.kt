/*
 * State for the step after a rating: form id, subtitle, chip choices and a comment.
 */
package nps.dashboard.state

data class PostRatingFlowUIState(
    val formId: String = "",
    val subtitle: String = "",
    val suggestionChipData: List<SuggestionChipData> = listOf(),
    val extraComment: String = ""
)
