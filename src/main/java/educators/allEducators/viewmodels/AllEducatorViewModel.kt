/*
 * Holds the state for a goal's all-educators page. fetchAllEducatorsPage loads the page and
 * publishes Loading, Data or Error on one state flow, and selectTag then rewrites that Data's
 * subject list to mark the chosen tag. fetchEducatorsBySubject resets a second flow to loading,
 * then fills it from a per-subject in-memory cache or from a use case call, whose result it
 * caches. The remaining methods post leads through SuperCommonRepo inside viewModelScope.
 * selectTag only works once the page state holds Data.
 */
package educators.allEducators.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.educator.model.SubjectWiseEducatorModel
import app.educators.allEducators.AllEducatorsUiState
import app.goal.usecases.GetGoalTitleUseCase
import app.shimmer.markSelectedTag
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.network.RequestResult
import privitia.GetAllEducatorsPageUseCase
import privitia.GetEducatorsBySubjectsUseCase
import goal.sectionpitch.models.TagStatsModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AllEducatorViewModel(
    private val getAllEducatorsPageUseCase: GetAllEducatorsPageUseCase,
    private val superCommonRepo: SuperCommonRepo,
    private val  getEducatorsBySubjectsUseCase: GetEducatorsBySubjectsUseCase
) : ViewModel() {

    /**
     * Starts as Loading and is changed only by fetchAllEducatorsPage and selectTag.
     */
    private val allEducatorsState = MutableStateFlow<AllEducatorsUiState>(AllEducatorsUiState.Loading)
    /**
     * Nothing in this class posts to it after the initial false.
     */
    private val loading = MutableLiveData<Boolean>(false)
    /**
     * translate returns the title to its caller and does not store it here.
     */
    var goalTitle: String = ""
    private val goalTitleLiveData = MutableLiveData<String>("")
    /**
     * The plan cards' join CTAs: the discounted card's coupon and a tap on the plain card. They are
     * the two states AllEducatorsFragment observes to open the goal subscription sheet (with the
     * coupon, or without).
     */
    val joinNowCouponCode: MutableLiveData<String> get() = goalTitleLiveData
    /**
     * joinNowCouponCode is the same object as goalTitleLiveData, and joinNowClicked is the same
     * object as loading, so a post under either name reaches the observers of both.
     */
    val joinNowClicked: MutableLiveData<Boolean> get() = loading
    /**
     * Keyed by subjectId alone and never cleared. After fetchEducatorsBySubject("s1", "g1"), a
     * later call with ("s1", "g2") returns the list loaded for g1.
     */
    private val subjectEducatorsCache: MutableMap<String, List<SubjectWiseEducatorModel>> = mutableMapOf()

    private val subjectEducatorsState =
        MutableStateFlow<SubjectEducatorsListUiState>(SubjectEducatorsListUiState())

    /**
     * No Loading is set before the call. If the use case throws, the exception is swallowed and
     * the previous state stays.
     */
    fun fetchAllEducatorsPage(goalId: String) {
        viewModelScope.launch {
            try {
                val result = getAllEducatorsPageUseCase(goalId)
                when (result) {
                    is RequestResult.Loading -> {
                        allEducatorsState.value = AllEducatorsUiState.Loading
                    }
                    is RequestResult.Success -> {
                        allEducatorsState.value = AllEducatorsUiState.Data(result.data)
                    }
                    is RequestResult.Error -> {
                        allEducatorsState.value = AllEducatorsUiState.Error(result.error)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getAllEducatorsUiState() = allEducatorsState

    fun fetchEducatorsBySubject(subjectId: String, goalId: String) {
        // Set before launching, so observers see isLoading = true with null educators at once,
        // even on a cache hit.
        subjectEducatorsState.value = SubjectEducatorsListUiState()
        viewModelScope.launch {
                try {
                    // Serve previously loaded educators for this subject without a new request
                    if (subjectEducatorsCache.containsKey(subjectId)) {
                        subjectEducatorsState.value =
                            subjectEducatorsState.value.copy(
                                isLoading = false,
                                educators = subjectEducatorsCache[subjectId]
                            )
                        return@launch
                    }
                    // If the use case returns null, nothing is updated and the state stays loading
                    // with no educators.
                    getEducatorsBySubjectsUseCase(subjectId,goalId)?.let {
                        subjectEducatorsCache[subjectId] = it
                        subjectEducatorsState.value =
                            subjectEducatorsState.value.copy(
                                isLoading = false,
                                educators = it
                            )
                    }
                } catch (e: Exception) {
                    // Educators stay null from the reset, so the UI sees a finished load with no
                    // list.
                    subjectEducatorsState.value =
                        subjectEducatorsState.value.copy(isLoading = false)
                }
        }
    }

    fun getSubjectEducatorsState(): StateFlow<SubjectEducatorsListUiState> = subjectEducatorsState

    /**
     * Builds a new use case and repository on each call, and a null title becomes "".
     */
    suspend fun translate(goalId: String): String {
        return GetGoalTitleUseCase(GoalSubscriptionPageRepo()).fetchGoalTitle(goalId).orEmpty()
    }

    fun getLoadingState() = loading
    fun getGoalTitleLiveData() = goalTitleLiveData

    fun selectTag(selectedTag: TagStatsModel) {
        // The cast throws ClassCastException unless the state is Data. The subject list is read
        // once, before the update.
        val tagsList = (allEducatorsState.value as AllEducatorsUiState.Data).allEducatorsPageModel.subjectsList
        // The lambda reads allEducatorsState.value rather than its own argument. If subjectsList
        // is null, it stays null.
        allEducatorsState.update {
            val currentModel = (allEducatorsState.value as AllEducatorsUiState.Data)
            currentModel.copy(
                allEducatorsPageModel = currentModel.allEducatorsPageModel.copy(subjectsList = tagsList?.markSelectedTag(selectedTag))
            )
        }
    }

    fun postEducatorSubjectTabClickedLead(goalId: String, tagId: String) {
        viewModelScope.launch {
            try {
                // tagId is sent as educatorId, under a fixed action string.
                superCommonRepo.postEducatorSubjectTabClickedLead(
                    goalId = goalId,
                    educatorId = tagId,
                    action = "teacher_subject_tab_clicked"

                )
            } catch (e: Exception) {
                // Failures are only printed and are not shown to the UI.
                e.printStackTrace()
            }
        }
    }

    fun postJoinGoalLead(goalId: String,action: String) {
        viewModelScope.launch {
            try {
                // The action argument is passed as the lead's type.
                superCommonRepo.postJoinGoalLead(
                    goalId = goalId,
                    type = action
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun postSelectedGoal(goalId: String) {
        viewModelScope.launch {
            try {
                // The second argument is a fixed label. Any failure is dropped silently.
                superCommonRepo.postSelectedGoalLaunch(goalId, "currentActiveGoal")

            } catch (e: Exception) {

            }
        }
    }
}
