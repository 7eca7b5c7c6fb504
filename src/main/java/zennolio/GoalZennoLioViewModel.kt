/*
 * Holds state for a goal page screen: one StateFlow of GoalZennoLioState filled from a single
 * use-case call, and another carrying chapter lists for a chosen subject. updateTagStats rewrites
 * the loaded Data page, so it relies on getGoalZennoLio having succeeded first. Chapter requests
 * replace any running one and are cached in memory by subject id for the ViewModel's lifetime.
 * Lead and selected-goal posts run in viewModelScope and report nothing back to the UI.
 */
package zennolio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.goal.usecases.GetGoalTitleUseCase
import app.shimmer.markSelectedTag
import app.drariro.models.StudyChapter
import app.drariro.usecases.GetGoalZennoLioUseCase
import app.drariro.usecases.GetStudyChaptersBySubjectUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import app.calnorel.GoalZennoLioState
import com.dornerio.tbapp.network.RequestResult
import goal.sectionpitch.models.TagStatsModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GoalZennoLioViewModel(
    val getGoaLZennoLioUseCase: GetGoalZennoLioUseCase,
    private val getStudyNBySubjectUseCase: GetStudyChaptersBySubjectUseCase,
):ViewModel() {
    private val mutableUiState =
        MutableStateFlow<GoalZennoLioState>(GoalZennoLioState.Initial)
    val uiState = mutableUiState
    val isLoading = MutableLiveData(false)
    val goalRepository=SuperCommonRepo()

    var goalTitle:String=""
    val titleLiveData = MutableLiveData("")


    private val drariRoState = MutableStateFlow(SuperDrariRoUiState())
    val drariRoStateFlow: StateFlow<SuperDrariRoUiState>
        get() = drariRoState

    // Chapters already loaded, keyed by subject id
    private val chaptersBySubject = mutableMapOf<String, List<StudyChapter>>()
    private var chapterJob: Job? = null
    fun getChapterBySubject(subjectId: String) {
        // Emit loading before the cache check so the previous subject's list is cleared at once.
        drariRoState.value = SuperDrariRoUiState()
        // Only the latest subject request may publish, so an earlier in-flight load is cancelled.
        chapterJob?.cancel()
        chapterJob = viewModelScope.launch {
            try {
                // Cache hit: a second call for the same id emits the stored list without calling
                // the use case.
                if (chaptersBySubject.containsKey(subjectId)) {
                    drariRoState.value = SuperDrariRoUiState(
                        isLoading = false,
                        drariRo = chaptersBySubject[subjectId]
                    )
                    return@launch
                }

                val list = getStudyNBySubjectUseCase(subjectId)
                // Only successful loads are stored; a thrown error skips this, so the next call
                // retries.
                chaptersBySubject[subjectId] = list
                drariRoState.value = SuperDrariRoUiState(
                    isLoading = false,
                    drariRo = list
                )
            } catch (e: Exception) {
                // Rethrow cancellation so a replaced job stops instead of emitting an empty state
                // over the newer request.
                if (e is CancellationException) throw e
                drariRoState.value = SuperDrariRoUiState(isLoading = false)
            }
        }

    }


    fun getGoalZennoLio(goalId: String){
        viewModelScope.launch {
            // The use case returns one result; Loading maps back to Initial.
            when(val result=getGoaLZennoLioUseCase.invoke(goalId)){
                is RequestResult.Loading -> mutableUiState.value=GoalZennoLioState.Initial
                is RequestResult.Success ->mutableUiState.value =GoalZennoLioState.Data(result.data)
                is RequestResult.Error -> mutableUiState.value =GoalZennoLioState.Error(result.error)
            }
        }
    }

    suspend fun fetchGoalTitle(goalId:String):String{
        // Builds a fresh use case and repository per call; a null title becomes an empty string.
        return GetGoalTitleUseCase(GoalSubscriptionPageRepo()).fetchGoalTitle(goalId).orEmpty()
    }

    fun updateTagStats(tagStatsModel: TagStatsModel) {
        // Precondition: state must already be Data, otherwise the cast throws ClassCastException.
        val currentState = mutableUiState.value as GoalZennoLioState.Data
        // copy keeps every other page field; null tagStats stays null.
        val updatedPageModel = currentState.goalZennoLioPageModel.copy(tagStats = currentState.goalZennoLioPageModel.tagStats?.markSelectedTag(tagStatsModel))
        mutableUiState.value = GoalZennoLioState.Data(updatedPageModel)
    }

    fun postGoalLead(goalId: String,action:String){
        viewModelScope.launch {
            try {
                goalRepository.postJoinGoalLead(
                    goalId = goalId,
                    action = action,
                )
            }catch (e:Exception){


            }
        }

    }

    fun postSelectedGoal(goalId: String){
        viewModelScope.launch {
            try {
                goalRepository.postSelectedGoalLaunch(
                    goalId = goalId,
                    action = "currentActiveGoal"
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

}
