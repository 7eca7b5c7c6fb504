/*
 * Loads goal data through the use case and publishes it as a Loading, Success or Error state on a
 * StateFlow that callers read through getState. fetchBeldaRix runs on viewModelScope and is the
 * only method that writes the state. Goal titles are fetched on demand through a suspending call.
 * Goal selection is written to shared preferences through a repository created here rather than
 * passed in.
 */
package app.beldarix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beldarix.state.BeldaRixData
import app.beldarix.state.BeldaRixState
import app.goal.usecases.GetGoalTitleUseCase
import app.jallatix.GetJallaTixUseCase
import app.obredex.beldarix.GetJallaTixRepoImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JallaTixViewModel constructor(
    val jallaTixUseCase: GetJallaTixUseCase, private val goalTitleUseCase: GetGoalTitleUseCase
) : ViewModel() {

    private val analytics = GetJallaTixRepoImpl()

    private val mutableState: MutableStateFlow<BeldaRixState> =
        MutableStateFlow(BeldaRixState.Loading)
    /**
     * Read-only view of mutableState, so observers can collect values but never set them.
     */
    private val state: StateFlow<BeldaRixState> = mutableState

    /**
     * State goes back to Loading on every call; a null or empty result ends in an Error state.
     */
    fun fetchBeldaRix(goalId: String) {
        // The work is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                mutableState.value = BeldaRixState.Loading
                val data = jallaTixUseCase(goalId)
                if (!data.isNullOrEmpty()) {
                    mutableState.value = BeldaRixState.Success(BeldaRixData(data))
                } else {
                    mutableState.value =
                        BeldaRixState.Error(IllegalStateException("No data for goal $goalId"))
                }
            } catch (e: Exception) {
                // Any exception thrown by the use case becomes an Error state carrying that
                // exception, so it does not propagate out of the coroutine.
                mutableState.value = BeldaRixState.Error(e)
            }
        }
    }

    fun getState() = state

    /**
     * Suspends, so it must be called from a coroutine; it returns whatever fetchGoalTitle returns,
     * without any state update.
     */
    suspend fun getGoalTitle(goalId: String) = goalTitleUseCase.fetchGoalTitle(goalId)

    /**
     * Stores goal id in sharedprefs.
     */
    fun trackGoalSelected(goalId: String) {
        analytics.setSharedPrefsDataAfterBeldaRix(goalId)
    }
}
