/*
 * Holds the UI state for a course landing screen and exposes it as a read-only StateFlow that the
 * screen observes. getDalteViaDetails loads the page model through the use case and turns each
 * RequestResult into a new state. enrollCourse changes the go-to-dashboard flag inside the current
 * page model. The remaining methods send tracking and lead calls in viewModelScope and return
 * nothing to the caller.
 */
package app.course.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.goal.usecases.PostEntityEventUseCase
import app.course.GetDalteViaDetailsUseCase
import app.prefs.AppPrefs
import app.evmevio.SuperCommonRepo
import app.evmevio.SuperSelvoLiaRepo
import app.evmevio.SuperPurchasedDashboardRepo
import app.ui.dalteVia.DalteViaUiState
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import daltevia.model.DalteViaPageUiModel

class DalteViaViewModel(
    val useCase: GetDalteViaDetailsUseCase,
    private val superPurchasedDashboardRepo: SuperPurchasedDashboardRepo,
    private val superSelvoLiaRepo: SuperSelvoLiaRepo,
    val postEntityEventUseCase: PostEntityEventUseCase,
) : ViewModel() {

    /**
     * Only this class writes the backing flow; state exposes the same flow read-only.
     */
    private val _state = MutableStateFlow<DalteViaUiState>(DalteViaUiState())
    val state: StateFlow<DalteViaUiState> = _state

    val tracker = SuperCommonRepo()

    private val _isLoading = MutableStateFlow<Boolean>(false)
    private val isLoadingState: StateFlow<Boolean> = _isLoading

    /**
     * The flag is set to true before the request starts. If no page model is loaded yet, the
     * safe-call copy leaves it null and none of these updates has any effect.
     */
    fun enrollCourse(courseId: String) {
        _state.update { it.copy(dalteViaPageUiModel = it.dalteViaPageUiModel?.copy(showGoToCourseDashBoard = true)) }

        viewModelScope.launch {
            // On failure the flag is reverted to false. Otherwise it takes each emitted result, so
            // an emitted false also hides the dashboard option.
            superSelvoLiaRepo.enrollCourse(courseId)
                .catch { throwable ->
                    _state.update { it.copy(dalteViaPageUiModel = it.dalteViaPageUiModel?.copy(showGoToCourseDashBoard = false)) }
                }
                .collect { result ->
                    _state.update { it.copy(dalteViaPageUiModel = it.dalteViaPageUiModel?.copy(showGoToCourseDashBoard = result)) }
                }
        }
    }

    fun getDalteViaDetails(
        courseId: String,
        goalId: String,
    ) {
        // Replaces the whole state, not a copy, so the old page model and error disappear and only
        // the loader shows while the request runs.
        _state.value = DalteViaUiState(showLoading = true)
        viewModelScope.launch {
            // flowOn moves only the upstream use-case work to the IO dispatcher. Collection and
            // the state writes stay on the dispatcher of viewModelScope.
            useCase.invoke(courseId, goalId)
                .flowOn(Dispatchers.IO)
                .collect { requestResult ->
                    when (requestResult) {
                        is RequestResult.Success -> {
                            // A new state rather than a copy, which also clears any previous
                            // error. The cast throws if the data is not a DalteViaPageUiModel.
                            _state.value = DalteViaUiState(
                                dalteViaPageUiModel = requestResult.data as DalteViaPageUiModel,
                                showLoading = false
                            )
                        }

                        is RequestResult.Error -> {
                            // The error is set and the loading flag cleared.
                            _state.update { it.copy(error = requestResult.error.message, showLoading = false) }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * The educator id is sent as product_id with product_type "course". This call has no
     * try/catch, unlike the two lead methods below.
     */
    fun postEntityClickEvent(educatorId: String) {
        viewModelScope.launch {
            postEntityEventUseCase.postEntityEvent(
                product_type = "course",
                product_id = educatorId
            )

        }
    }

    /**
     * Exceptions are caught and printed, so a failed lead post does not reach the UI. "course" is
     * passed as the second argument.
     */
    fun postJoinGoalLead(goalId: String, courseId: String, action: String) {
        viewModelScope.launch {
            try {
                tracker.postJoinGoalLead(goalId, "course", courseId, action)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun postSuperFAQClicked(goalId: String) {
        viewModelScope.launch {
            try {
                // The mobile number is read from AppPrefs when this call runs, not stored in the
                // ViewModel.
                superPurchasedDashboardRepo.postFAQClickedLead(goalId, AppPrefs.getMobile())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

}
