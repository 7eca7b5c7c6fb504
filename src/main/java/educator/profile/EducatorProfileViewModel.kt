/*
 * Holds the educator profile screen state, exposed read-only, and changes it on three actions:
 * loading a profile, setting follow status and posting a selected goal. Loading streams results on
 * the IO dispatcher into an EducatorProfileCollector that writes to this same MutableStateFlow.
 */
package educator.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.GetEducatorProfileBottomSheetUseCase
import app.educator.usecase.EducatorFollowStatusUseCase
import app.evmevio.SuperCommonRepo
import app.ui.educator.EducatorProfileUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EducatorProfileViewModel(
    val getEducatorProfileBottomSheetUseCase: GetEducatorProfileBottomSheetUseCase,
    val educatorFollowStatusUseCase: EducatorFollowStatusUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(EducatorProfileUiState())
    val uiState: StateFlow<EducatorProfileUiState> = _uiState

    val keyValueStore = SuperCommonRepo()

    fun followEducator(isFollowing:Boolean,educatorId:String) {
        viewModelScope.launch {
            try {
                educatorFollowStatusUseCase.getFollowStatus(isFollowing, educatorId)

                _uiState.update {
                    // If no bio is loaded yet, facultyBio stays null and only the remote call
                    // takes effect.
                    val facultyBio = _uiState.value.facultyBio?.copy(isFollowing = isFollowing)
                    it.copy(facultyBio = facultyBio)
                }
            } catch (e: Exception) {
                // a failed follow request leaves the state unchanged
            }

        }
    }


    fun loadEducatorProfile(educatorId: String,profileType: String) {
        // Drops any earlier profile or error, so the state shows only loading until the collector
        // writes a result.
        _uiState.value = EducatorProfileUiState(showLoading = true)
        viewModelScope.launch {
            getEducatorProfileBottomSheetUseCase.
            fetchProfileFlow(educatorId,profileType).
            flowOn(Dispatchers.IO)
                .collect(EducatorProfileCollector(_uiState, uiState))
        }
    }

    fun postSelectedGoal(goalId: String) {
        viewModelScope.launch {
            try {
                // Stores goalId under the fixed key currentActiveGoal; failures are only printed.
                keyValueStore.postSelectedGoalLaunch(goalId, "currentActiveGoal")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
