/*
 * Drives an all-courses screen for a goal and language. getAllCoursesPageData loads the page into
 * pageStateFlow, and getTagsByLanguage, which acts only once that state holds Data, fetches the
 * tag list, puts an "All Courses" entry first and marks it selected, then loads that first tag's
 * courses. Courses are cached per tag id in coursesByTag, alongside a next offset and a more-pages
 * flag for each tag. getCoursesByTag either reuses the cache, fetches a first page, or appends the
 * next page, and publishes the result through uiState. The lead-posting methods run in the
 * background and ignore or print their exceptions.
 */
package obredex.allcourses

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courses.presentation.AllCoursesState
import app.faculty.pitch.CourseModel
import app.goal.usecases.GetGoalTitleUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.RequestResult
import goal.courses.usecase.GetAllCoursesUseCase
import goal.courses.usecase.GetCoursesByTagIdUseCase
import goal.courses.usecase.GetTagsUseCase
import goal.sectionpitch.models.TagStatsModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GoalAllCoursesViewModel(
    val getAllCoursesUseCase: GetAllCoursesUseCase,
    val getCoursesByTagIdUseCase: GetCoursesByTagIdUseCase,
    val getTagsUseCase: GetTagsUseCase
) : ViewModel() {
    val leadRepository=SuperCommonRepo()
    var goalTitle=""


    /**
     * Page length for tag requests. It is also the test for more data: a first page of exactly 10
     * items marks the tag as having more, and any later page shorter than 10 marks it finished.
     */
    private val pageSize = 10


    val goalTitleLiveData=MutableLiveData("")
    /**
     * Courses cached per tag id. getTagsByLanguage clears it when the tags are reloaded.
     */
    private val coursesByTag = mutableMapOf<String, MutableList<CourseModel>>()
    /**
     * For each tag, true while more pages may exist. It is a snapshot map, so Compose readers
     * recompose when an entry changes.
     */
    private val tagLoadingStates = mutableStateMapOf<String, MutableState<Boolean>>()
    /**
     * The offset the next paginated request will use for each tag.
     */
    private val tagOffsets = mutableMapOf<String, Int>()
    val loading = MutableLiveData<Boolean>(false)
    val tabIndex= mutableStateOf(0)
    val tagsState = mutableStateOf<List<TagStatsModel>?>(null)
    private val _uiState = MutableStateFlow(AllSuperCoursesUiState())


    val uiState: StateFlow<AllSuperCoursesUiState> = _uiState
    var selectedLangId = ""
        private set


    private  var _pageState = MutableStateFlow<AllCoursesState>(AllCoursesState.Empty)
    val pageStateFlow: MutableStateFlow<AllCoursesState> = _pageState

    val tagStats= MutableStateFlow<List<TagStats>>(listOf())

    private var isPaginating = false



    /**
     * Maps the use case's RequestResult onto the page state, with Loading shown as Empty.
     */
    fun getAllCoursesPageData(goalId: String, selectedLangId: String) {
        viewModelScope.launch {
            val state = when (val result = getAllCoursesUseCase(goalId, selectedLangId)){
                is RequestResult.Loading -> {
                    AllCoursesState.Empty
                }
                is RequestResult.Success -> {
                    AllCoursesState.Data(result.data)
                }
                is RequestResult.Error -> {
                    AllCoursesState.Error(result.error)
                }
            }
            _pageState.value = state
        }
    }





      /**
       * isLoading becomes true only for a first load. While pagination runs, the courses already
       * loaded stay on screen.
       */
      fun getCoursesByTag(tagId: String, goalId: String, paginate: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = !paginate,
                coursesMap = coursesByTag.toMutableMap()
            )
        }

        viewModelScope.launch {
            try {
                if (paginate) {
                    val offset = tagOffsets[tagId] ?: 0
                    tagOffsets[tagId] = (tagOffsets[tagId] ?: 0) + pageSize

                    setPaginating(true)
                    val newCourses = try {
                        getCoursesByTagIdUseCase(tagId, goalId, selectedLangId, offset)
                    } catch (e: Exception) {
                        tagOffsets[tagId] = offset
                        throw e
                    }
                    setPaginating(false)

                    // For example, a page of 7 items turns off further loading for this tag.
                    if (newCourses.size < pageSize) {
                        tagLoadingStates[tagId]?.value = false
                    }

                    _uiState.update { currentState ->
                        coursesByTag[tagId]?.let { coursesByTag[tagId] = (it + newCourses).toMutableList() }
                        currentState.copy(
                            isLoading = false,
                            coursesMap = coursesByTag.toMutableMap()
                        )
                    }
                } else {
                    // A tag that is already cached is shown again with no request. Here the cache
                    // map itself is published, not a copy.
                    if (coursesByTag.containsKey(tagId)) {
                        _uiState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                coursesMap = coursesByTag
                            )
                        }
                        return@launch
                    }
                    val newCourses = getCoursesByTagIdUseCase(tagId, goalId, selectedLangId)
                    coursesByTag[tagId] = newCourses.toMutableList()
                    // A first page of 10 items sets the flag true and a page of 4 sets it false.
                    // Pagination then starts at offset 10.
                    tagLoadingStates[tagId] = mutableStateOf(newCourses.size == pageSize)
                    tagOffsets[tagId] = pageSize

                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            coursesMap = coursesByTag
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure, whether on a first load or while paginating, empties the published
                // map to null.
                _uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        coursesMap = null
                    )
                }
            }
        }
    }




    /**
     * These accessors return the live mutable collections, so callers see later changes.
     */
    fun getCoursesMap(): Map<String, List<CourseModel>> {
        return coursesByTag
    }

    fun getTagLoadingStates(): SnapshotStateMap<String, MutableState<Boolean>> {
        return tagLoadingStates
    }

    fun getTagOffsets(): Map<String, Int> {
        return tagOffsets
    }
    /**
     * A new use case and repository are built on each call.
     */
    suspend fun fetchGoalTitle(goalId: String): String?{
        return GetGoalTitleUseCase(GoalSubscriptionPageRepo()).fetchGoalTitle(goalId)
    }


    fun isPaginating(): Boolean = isPaginating

     fun setPaginating(value: Boolean) {
        isPaginating = value
    }
    fun getTagsByLanguage(langId: String, goalId: String) {
        // The language is stored even when the page state is not Data, and later tag fetches use
        // it.
        selectedLangId = langId
        if (pageStateFlow.value is AllCoursesState.Data){
            viewModelScope.launch {


                try {
                    val tags = getTagsUseCase(langId, goalId)
                    // Because the new entry is inserted at index 0, the item marked selected just
                    // below is always this "All Courses" entry.
                    tags?.add(0, TagStatsModel("All Courses", "", false))
                    if (tags != null) {
                        if (tags.isNotEmpty()) {
                            val firstItem = tags.first()
                            tags[0] = firstItem.copy(isSelected = true)
                        }
                    }

                    // The cache is emptied because the tags now belong to the newly chosen
                    // language.
                    _pageState.update { state ->
                        coursesByTag.clear()
                        // The cast holds only while the state is still Success; if it has changed
                        // by now, the throw is caught below and the page state is not updated.
                        val allCoursesModel = (state as AllCoursesState.Data).allCoursesPageModel
                        state.copy(
                            allCoursesPageModel = allCoursesModel.copy(
                                tagList = tags
                            )

                        )
                    }
                    tagsState.value = tags
                    val firstTag = tags?.firstOrNull()?.tagId ?: ""
                    // Loads courses for the first tag, which is the "All Courses" entry.
                    getCoursesByTag(firstTag, goalId, false)
                } catch (e: Exception) {
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            coursesMap = null
                        )
                    }
                }
            }
        }

    }

    fun postCourseSubjectTabClickedLead(goalId:String,tagId:String){
        viewModelScope.launch {
            try {
                // Records a subject-tab click, sending the tag id as the courseId. Errors are only
                // printed.
                leadRepository.postCourseSubjectTabClickedLead(goalId=goalId,action="course_subject_tab_clicked",courseId = tagId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun postGoalLead(
        goalId: String,
        action:String
    ){
        viewModelScope.launch {
            try {
                // Any exception from posting is dropped without logging.
                leadRepository.postJoinGoalLead(goalId=goalId, action =action  )
            } catch (e: Exception) {

            }
        }
    }

    fun postSelectedGoal(goalId: String){
        viewModelScope.launch {

            try {
                // Posts this goal as the current active goal. Errors are printed.
                leadRepository.postSelectedGoalLaunch(goalId = goalId, action = "currentActiveGoal")
            }catch (e:Exception){
                e.printStackTrace()
            }


        }
    }


    /**
     * Rebuilds the list so that only the item at index is selected. For example, with index 2 of 4
     * the flags are false, false, true, false. An index outside the list leaves every item
     * unselected.
     */
    fun selectTag(index: Int, tagsModel: List<TagStats>) {
        val updatedModel = tagsModel.toMutableList()
        updatedModel.forEachIndexed { tagIndex, tag ->
            updatedModel[tagIndex] = tag.copy(isSelected = tagIndex == index)
        }
        tagStats.value = updatedModel
    }

    companion object{
    }
}
