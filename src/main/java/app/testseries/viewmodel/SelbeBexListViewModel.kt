/*
 * ViewModel for a test series list screen. getSelbeBexListPageData launches the use case fetch in
 * viewModelScope and maps each RequestResult onto the page state flow as Idle, Data or Error. The
 * lead-posting methods call SuperCommonRepo in their own coroutines and catch every exception, so
 * a failed post never changes the page state.
 */
package app.testseries.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.goal.usecases.GetGoalTitleUseCase
import app.selbebex.SelbeBexPageState
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.selbebex.SelbeBexListUseCase

class SelbeBexListViewModel(private val getSelbeBexListUseCase: SelbeBexListUseCase):
    ViewModel() {

        val useCase:SelbeBexListUseCase
            get() = getSelbeBexListUseCase

    private val mutableState =
        MutableStateFlow<SelbeBexPageState>(SelbeBexPageState.Idle)
    /**
     * pageState is the same MutableStateFlow instance, so writes through it update mutableState.
     */
    val pageState = mutableState
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val leadDataSource = SuperCommonRepo()
    var goalTitle:String=""

    val goalTitleLiveData = MutableLiveData<String>("")

    private val loginStatus = MutableLiveData(false)

    fun getLoginStatus(): MutableLiveData<Boolean> = loginStatus

    fun getSelbeBexListPageData(goalId:String) {
        viewModelScope.launch{
                  // Loading maps back to Idle rather than a separate loading state.
                  when(val result = getSelbeBexListUseCase.fetchTestSeriesList(goalId)){
                      is RequestResult.Loading -> {
                          pageState.value = SelbeBexPageState.Idle
                      }
                      is RequestResult.Success -> {
                          pageState.value = SelbeBexPageState.Data(result.data)
                      }
                      is RequestResult.Error -> {
                          pageState.value = SelbeBexPageState.Error(result.error)
                      }
                  }
        }
    }

    suspend fun fetchGoalTitle(goalId:String):String{
        // A new use case and repo are built on each call; a null title becomes an empty string.
        return  GetGoalTitleUseCase(GoalSubscriptionPageRepo()).fetchGoalTitle(goalId).orEmpty()
    }

    fun postGoalLead(goalId: String, action: String) {
        viewModelScope.launch {
            try {
                // The two middle arguments are always sent as empty strings, and any failure is
                // caught and ignored.
                leadDataSource.postJoinGoalLead(goalId, "", "", action)
            } catch (e: Exception) {
            }
        }
    }

    fun postSelectedGoal(goalId: String) {
        viewModelScope.launch {
            try {
                // The fixed "currentActiveGoal" string goes with the goal id; a failure only
                // prints its stack trace.
                leadDataSource.postSelectedGoalLaunch(goalId, "currentActiveGoal")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
