/*
 * Loads the goal landing menu and reports it through a LiveData as Loading, then Success or Error.
 * The cached menu in AppPrefs is reused only when it is non-empty and was saved for the same
 * goalId. Otherwise the repository is asked. A null or empty result and any thrown exception both
 * end in Error.
 */
package goals.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import app.evmevio.ObreDexLandingV2Repo
import app.prefs.AppPrefs

class GoalLandingViewModel : ViewModel() {

    private val _resultLiveData = MutableLiveData<RequestResult<Any>>()

    /**
     * The getter exposes the mutable instance itself, so observers could also write to it.
     */
    val resultLiveData: MutableLiveData<RequestResult<Any>>
        get() = _resultLiveData

    private val repository = ObreDexLandingV2Repo()

    fun fetchComponents(
        goalId: String
    ) {
        // postValue coalesces values, so observers may see only the final Success or Error if it
        // arrives before this is delivered.
        _resultLiveData.postValue(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val landingV2MenuList: List<Any>?
                val sharedGoalsLandingV2Menu = AppPrefs.getSharedGoalLandingV2Menu()

                landingV2MenuList =
                    if (sharedGoalsLandingV2Menu?.isNotEmpty() == true && goalId == AppPrefs.getGoalLandingGoalId()) {
                        sharedGoalsLandingV2Menu
                    } else {
                        val result = repository.getMenuComponentSequence(goalId)
                        result.v2MenuList?.takeIf { it.isNotEmpty() }
                    }

                // An empty or null menu posts an Error, so observers leave Loading.
                landingV2MenuList?.takeIf { it.isNotEmpty() }?.also {
                    _resultLiveData.postValue(RequestResult.Success(it))
                } ?: _resultLiveData.postValue(RequestResult.Error(Exception("Menu list is empty")))

            } catch (e: Exception) {
                e.printStackTrace()
                // Setting the value directly works here because viewModelScope runs its coroutines
                // on the main thread.
                _resultLiveData.value = com.dornerio.tbapp.network.RequestResult.Error(e)
            }
        }
    }
}
