/*
 * Holds the educator profile page state and the actions that change it, each running in
 * viewModelScope. A load resets the state to a loading screen and streams results through
 * IndividualEducatorStateCollector, which writes mutableUiState. Later calls append courses or
 * change the follow flag on the loaded state, while event posts leave the state alone.
 */
package educator.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.educator.usecase.EducatorCoursesUseCase
import app.educator.usecase.EducatorFollowStatusUseCase
import app.educator.usecase.IndividualEducatorUseCase
import app.faculty.pitch.EducatorCourses
import app.goal.usecases.PostEntityEventUseCase
import app.evmevio.SuperCommonRepo
import app.ui.educator.IndividualEducatorPageUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IndividualEducatorViewModel constructor(
    val getIndividualEducatorUseCase: IndividualEducatorUseCase,
    val getEducatorCoursesUseCase: EducatorCoursesUseCase,
    val educatorFollowUseCase: EducatorFollowStatusUseCase,
    val postEntityEventUseCase: PostEntityEventUseCase
) : ViewModel() {
    /**
     * Internal so the collector in this package can write it, while views read it through
     * uiStateFlow.
     */
    internal val mutableUiState = MutableStateFlow(IndividualEducatorPageUiState())
    val uiStateFlow: StateFlow<IndividualEducatorPageUiState> = mutableUiState

    private var currentEducatorId: String = ""
    val goalLeadUseCase = SuperCommonRepo()

    fun followEducator(follow: Boolean, educatorId: String) {
        viewModelScope.launch {
            // If the follow request throws, the coroutine returns early and the shown follow flag
            // keeps its old value.
            try {
                educatorFollowUseCase.getFollowStatus(follow, educatorId)
            } catch (e: Exception) {
                return@launch
            }
            try {
                // Only the bio's isFollowing changes; when no bio is loaded, facultyBio stays
                // null.
                mutableUiState.update { it.copy(facultyBio = mutableUiState.value.facultyBio?.copy(isFollowing = follow))}
            } catch (e: Exception) {}
        }
    }
    fun loadIndividualEducator(educatorId: String, goalId: String) {
        currentEducatorId = educatorId
        // A fresh state with only showLoading set drops the previous educator's data before the
        // new request starts.
        mutableUiState.value = IndividualEducatorPageUiState(showLoading = true)
        viewModelScope.launch {
            // The request flow runs on the IO dispatcher, while collection, and so every state
            // write, stays in viewModelScope's context.
            getIndividualEducatorUseCase.getIndividualEducator(educatorId,goalId).flowOn(kotlinx.coroutines.Dispatchers.IO)
                .collect(IndividualEducatorStateCollector(this@IndividualEducatorViewModel))
        }
    }

    fun loadMoreCourses(id: String, goalId: String,skip:String) {
        viewModelScope.launch {

            val educatorCourses = getEducatorCoursesUseCase.getEducatorCourses(id , goalId, skip,"4",
                "{\n  \"classes\": {\n    \"coachingName\": 1,\n    \"_id\": 1,\n    \"titles\": 1,\n    \"courseLogo\": 1,\n    \"classInfo\": {\n      \"classFeature\": {\n        \"features\": {\n          \"type\": 1,\n          \"count\": 1\n        }\n      }\n    },\n    \"classProperties\":{\n      \"courseBadge\":1,\n      \"courseCardBadgeDetails\":1,\n      \"languagesTags\":{\n        \"title\":1\n      }\n    }\n  }\n}")
            if(educatorCourses != null) {
                // New courses go onto a copy of the loaded list; with no list loaded yet, list is
                // null and the state is left unchanged.
                val list = mutableUiState.value.educatorCourses?.courses?.toMutableList()
                list?.addAll(educatorCourses)
                list?.let {
                    // A non-null result always sets viewMore back to true.
                    mutableUiState.update { it.copy(educatorCourses = EducatorCourses(list,true)) }
                }
            } else {
                // A null result only turns viewMore off and leaves the course list as it is.
                mutableUiState.update {
                    it.copy(educatorCourses = it.educatorCourses?.copy(viewMore = false))
                }
            }
        }
    }


    fun postEntityClickEvent(educatorId: String) {
        viewModelScope.launch {
            postEntityEventUseCase.postEntityEvent(product_type = "educator", product_id = educatorId)
        }
    }

    fun postJoinGoalLead(goalId: String, facultyId: String, action: String) {
        viewModelScope.launch {
            try {
                // Failures are printed and then dropped; this call never touches the page state.
                goalLeadUseCase.postJoinGoalLead(
                    goalId,
                    "educator",
                    facultyId,
                    action
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
