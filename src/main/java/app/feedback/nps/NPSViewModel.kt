/*
 * Holds the state of an NPS survey form and hands loading, submitting and dismissing to use cases.
 * All form state lives in one MutableStateFlow, exposed read-only as uiState, and each setter
 * copies the current state with one field changed. getGlobalNPSData replaces that state with the
 * loaded form. A final submitNPS shows the success popup once the request ends in Success or
 * Error, and clearSubmitted hides it again. postDismiss sets the dismissed LiveData to true in the
 * same way.
 */
package app.feedback.nps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nps.dashboard.state.NPSUIState
import nps.dashboard.state.SuggestionChipData
import feedback.nps.usecase.GlobalNpsUseCase
import feedback.nps.usecase.PostNpsUseCase

class NPSViewModel(
    private val getGlobalNPSUseCase: GlobalNpsUseCase,
    private val postNPSUseCase: PostNpsUseCase
) : ViewModel() {

    val uiState: StateFlow<NPSUIState>
    private val uiStateFlow: MutableStateFlow<NPSUIState> = MutableStateFlow<NPSUIState>(NPSUIState())
    val dismissed: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    init {
        uiState = uiStateFlow
    }

    fun getGlobalNPSData(npsId: Int, type: String) {
        viewModelScope.launch {
            val result = getGlobalNPSUseCase.buildFormState(npsId, type)
            if (result is RequestResult.Success) {
                // The loaded form replaces the whole state, including any rating, comment or chip
                // choices made before the load finished.
                uiStateFlow.value = result.data as NPSUIState
            }
            else if (result is RequestResult.Error) {
                // The current form is kept; loading stops, and showError holds the exception
                // message, or an empty string when the message is null.
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false, showError = result.exception.message ?: "")
            }
        }
    }

    fun clearSubmitted() {
        uiStateFlow.update {
            uiStateFlow.value.copy(showSuccessPopup = false)
        }
    }

    fun setRating(rating: Int) {
        uiStateFlow.update {
            uiStateFlow.value.copy(ratingScore = rating)
        }
    }

    fun setComment(comment: String) {
        uiStateFlow.update {
            uiStateFlow.value.copy(isLoading = false,postRatingFlowUIState = uiStateFlow.value.postRatingFlowUIState.copy(extraComment = comment))
        }
    }

    fun toggleOption(id: String) {
        // Flips isSelected only on the first chip whose id matches. For example, chip "a" with
        // isSelected false becomes true. An unknown id still writes the unchanged list.
        val updated = uiStateFlow.value.postRatingFlowUIState.suggestionChipData.toMutableList()
        val index = updated.indexOfFirst { it.id == id }
        if (index >= 0) {
            val item = updated[index]
            updated[index] = SuggestionChipData(item.id, item.value, !item.isSelected)
        }
        uiStateFlow.update {
            uiStateFlow.value.copy(isLoading = false,postRatingFlowUIState = uiStateFlow.value.postRatingFlowUIState.copy(suggestionChipData = updated))
        }
    }

    /**
     * The state to send comes from the caller, not from uiStateFlow.
     */
    fun submitNPS(uiState: NPSUIState, isFinalSubmit: Boolean = false, goalId: String = "") {
        viewModelScope.launch {
            val result = postNPSUseCase.submitFeedback(uiState, isFinalSubmit, goalId)
            if (result is RequestResult.Success || result is RequestResult.Error) {
                if (isFinalSubmit) {markSubmitted()}
            }
        }
    }

    fun postDismiss(type: String) {
        viewModelScope.launch {
            val result = postNPSUseCase.postDismiss(type)
            if (result is RequestResult.Success || result is RequestResult.Error) {
                // Nothing here sets it back to false.
                dismissed.value = true
            }
        }
    }

    private fun markSubmitted() {
        uiStateFlow.update {
            uiStateFlow.value.copy(showSuccessPopup = true)
        }
    }

}
