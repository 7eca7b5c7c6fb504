/*
 * Holds the screen state for a video course page in three StateFlows (course details, coaching
 * pitch and educator course list), plus tab and joined flags. Each loader sets showLoading,
 * launches a use case in viewModelScope with its flow on Dispatchers.IO, and an inner
 * FlowCollector folds each RequestResult into the matching state. The course list needs the
 * educator id, which only a successful course-detail load puts into the course state, so
 * loadCourseDetails has to succeed first. Lead and page-visit posts run as separate coroutines
 * that write no state.
 */
package app.garvinor.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.state.CoursesListUiState
import app.course.state.ZalteTiaCoursePitchScreenUiState
import app.course.state.DalteViaVideoUiState
import app.educator.usecase.EducatorCoursesUseCase
import app.repo.componentviewed.ComponentViewedRepo
import app.evmevio.SuperCommonRepo
import app.gallavex.GetZalteTiaTabScreenUseCase
import app.gallavex.ZalteTiaUiModel
import app.gallavex.DalteViaVideoUseCase
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.event.PostComponentViewedUseCase

/**
 * Each public StateFlow is a read-only view of a private MutableStateFlow, so only this class
 * writes those states and the UI only collects them.
 */
class DalteViaVideoViewModel(
    val useCase: DalteViaVideoUseCase,
    val zalteTiaTabScreenUseCase: GetZalteTiaTabScreenUseCase,
    val getEducatorCoursesUseCase: EducatorCoursesUseCase
): ViewModel() {

    private val _courseStateFlow =
        MutableStateFlow(DalteViaVideoUiState())
    val courseStateFlow: StateFlow<DalteViaVideoUiState> = _courseStateFlow

    private val _coachingStateFlow =
        MutableStateFlow(ZalteTiaCoursePitchScreenUiState())
    val coachingStateFlow: StateFlow<ZalteTiaCoursePitchScreenUiState> = _coachingStateFlow

    private val _lessonsStateFlow =
        MutableStateFlow(CoursesListUiState())
    val lessonsStateFlow: StateFlow<CoursesListUiState> = _lessonsStateFlow

    private val _goalJoined = MutableStateFlow(false)
    val goalJoinedStateFlow: StateFlow<Boolean> = _goalJoined

    private val _isSecondTab = MutableStateFlow(false)
    val secondTabStateFlow: StateFlow<Boolean> = _isSecondTab

    /**
     * Created here instead of injected, so each view model instance builds its own repository.
     */
    val leadRepository = SuperCommonRepo()

    val selectedTab = MutableLiveData<Int>()

    /** The 1-5 star rating given to the video; the rating bar selects that many stars. */
    val rating = MutableLiveData<Int>()
    /**
     * Uses LiveData.setValue, so it must be called on the main thread.
     */
    fun setSelectedTab(position: Int) {
        selectedTab.value = position
    }

    /**
     * Only position 2 counts as the second tab: 2 sets true, while 0, 1 or 3 set false.
     */
    fun setSecondTabSelected(position: Int) {
        _isSecondTab.value = (position == 2)
    }

    /**
     * Reads the educator id from the course state, so it relies on an earlier successful
     * loadCourseDetails; with no educator profile, no request is made.
     */
    fun loadCourses(
        id: String,
        goalId: String
    ) {
        _lessonsStateFlow.value = _lessonsStateFlow.value.copy(showLoading = true)
        // Courses already loaded are kept, so repeated calls do not refetch, and the else branch
        // only clears the flag set above.
        if (_lessonsStateFlow.value.coursesList == null) {
            try {
                _courseStateFlow.value.educatorProfile?.educatorId?.let {
                    // The request runs in viewModelScope and is cancelled when the view model is
                    // cleared; showLoading is cleared on this path only when the use case returns
                    // non-null courses.
                    viewModelScope.launch {
                        // Field projection of the courses requested from the server
                        getEducatorCoursesUseCase.getEducatorCourses(
                            it,goalId,"0","",
                            "{\n  \"classes\": {\n    \"coachingName\": 1,\n    \"_id\": 1,\n    \"titles\": 1,\n    \"courseLogo\": 1,\n    \"classInfo\": {\n      \"classFeature\": {\n        \"features\": {\n          \"type\": 1,\n          \"count\": 1\n        }\n      }\n    },\n    \"classProperties\":{\n      \"courseBadge\":1,\n      \"courseCardBadgeDetails\":1,\n      \"languagesTags\":{\n        \"title\":1\n      }\n    }\n  }\n}"
                        )?.let { courses ->
                            _lessonsStateFlow.update { currState ->
                                currState.copy(
                                    coursesList = courses,
                                    showLoading = false
                                )
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                _lessonsStateFlow.update { currState ->
                    currState.copy(
                        showLoading = false
                    )
                }
            }
        } else {
            _lessonsStateFlow.value = _lessonsStateFlow.value.copy(showLoading = false)
        }
    }

    /**
     * Unlike the other loaders, this has no cache check, so every call fetches again. A null
     * timeStamp is sent as an empty string.
     */
    fun loadCourseDetails(
        goalId: String?,
        parentId: String,
        entityId: String,
        timeStamp: String?,
        parentType: String,
    ) {
        _courseStateFlow.value = _courseStateFlow.value.copy(showLoading = true)
        viewModelScope.launch {
            // flowOn moves only the upstream work to Dispatchers.IO, while collection, and so
            // every state write, stays in viewModelScope's context.
            useCase(
                entityId,timeStamp ?: "",parentId,goalId,parentType
            ).flowOn(Dispatchers.IO).collect(courseUseCaseCollector())
        }
    }

    /**
     * Fetches only while uiModel is null. After an error the collector resets uiModel to null, so
     * the next call tries again.
     */
    fun loadZalteTiaDetails(
        manualBatchId: String?
    ) {
        _coachingStateFlow.value = _coachingStateFlow.value.copy(showLoading = true)
        if (_coachingStateFlow.value.uiModel == null) {
            viewModelScope.launch {
                zalteTiaTabScreenUseCase(
                    manualBatchId
                ).flowOn(Dispatchers.IO).collect(zalteTiaCollector())
            }
        } else {
            _coachingStateFlow.value = _coachingStateFlow.value.copy(showLoading = false)
        }
    }

    /**
     * Any exception from the post is printed and swallowed, so a failed lead never reaches any UI
     * state.
     */
    fun postCourseCurriculumDownloadedLead(goalId: String) {
        viewModelScope.launch {
            try {
                leadRepository.postDownloadCourseCurriculumDownloaded(goalId)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Failures are printed and swallowed in the same way as in postCourseCurriculumDownloadedLead.
     */
    fun postJoinGoalLead(
        goalId: String,
        parentId: String,
    ) {
        viewModelScope.launch {
            try {
                leadRepository.postJoinGoalLead(goalId,"course",goalId)

            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Built with a new ComponentViewedRepo for each view model instance.
     */
    private val pageVisitRepository = PostComponentViewedUseCase(ComponentViewedRepo())
    /**
     * The call's outcome is not written to any state flow.
     */
    fun postSuperPageVisitedApiCall(screen: String, goalId: String, entityId: String) {
        viewModelScope.launch {
            pageVisitRepository.invoke(screen, goalId, entityId = entityId)
        }
    }

    /**
     * Only setter of the joined flag; nothing in this class reads it.
     */
    fun setGoalJoined(goalJoined: Boolean) {
        _goalJoined.value = goalJoined
    }

    /**
     * Passed to collect in loadCourseDetails, so emit runs once for each RequestResult the use
     * case flow produces, and other result kinds leave the state unchanged.
     */
    private inner class courseUseCaseCollector : FlowCollector<RequestResult<*>> {
        override suspend fun emit(value: RequestResult<*>) {
            when(value) {
                is RequestResult.Success -> {
                    // A Success from this use case must carry a DalteViaVideoUiState, or the
                    // cast throws. The whole state is replaced by it, so any earlier error or
                    // field not in the result is dropped.
                    val result = value.data as DalteViaVideoUiState
                    _courseStateFlow.value = result.copy(showLoading = false)
                }
                is RequestResult.Error -> {
                    // An error keeps the last loaded course data and only adds the message, so
                    // earlier content stays in the state.
                    _courseStateFlow.value = _courseStateFlow.value.copy(
                        error = value.exception.message, showLoading = false) }
                else -> {}
            }
        }
    }

    /**
     * Used by loadZalteTiaDetails. A Success must carry a ZalteTiaUiModel, or the cast throws.
     */
    private inner class zalteTiaCollector : FlowCollector<RequestResult<*>> {
        override suspend fun emit(value: RequestResult<*>) {
            when(value) {
                is RequestResult.Success -> {
                    val result = value.data as ZalteTiaUiModel
                    // update keeps the other fields of the coaching state and writes only the
                    // model and the loading flag.
                    _coachingStateFlow.update { currentState ->
                        currentState.copy(
                            uiModel = result,
                            showLoading = false
                        )
                    }
                }
                is RequestResult.Error ->
                    _coachingStateFlow.value = _coachingStateFlow.value.copy(
                        uiModel = null,
                        error = value.exception.message, showLoading = false)
                else -> {}
            }
        }

    }

}
