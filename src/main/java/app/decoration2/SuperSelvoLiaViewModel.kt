/*
 * Holds the screen state for a list of courses with tag filters and an enrolled-courses list, and
 * exposes each request's progress as LiveData of RequestResult. fetchCourseData stores its
 * response both as the pageable all-courses list and as the landing response that openTagDetails
 * filters, so paging and filtering depend on it having succeeded. fetchTags and
 * fetchTagsForBottomSheet match the tag stats against the filter saved in AppPrefs. When that
 * filter is missing, they reset it, cancel both course jobs and emit a reload event. Enroll and
 * unenroll clicks run repository flows in viewModelScope and hand each result to a handler object
 * together with this view model.
 */
package app.decoration2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.models.testbookSelect.response.AllCoursesWithTags
import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails
import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.paging.SingleLiveEvent
import app.prefs.AppPrefs
import app.evmevio.SuperSelvoLiaRepo
import daltevia.CourseClickListener
import daltevia.SelectionListener

class SuperSelvoLiaViewModel(
    val repo: SuperSelvoLiaRepo
) : ViewModel(), CourseClickListener, SelectionListener {

    /**
     * Created on first access; carries Loading, then the all-courses response or an Error, both
     * for the first load and for each later page.
     */
    val courseDataState by lazy { MutableLiveData<RequestResult<Any>>() }

    /**
     * Kept so that handleTagList can cancel an in-flight course load when the saved filter no
     * longer exists.
     */
    private var courseDataJob: Job? = null

    val enrollCourseState by lazy { MutableLiveData<RequestResult<Any>>() }
    val tagsState by lazy { MutableLiveData<RequestResult<Any>>() }
    val tagsBottomSheetState by lazy { MutableLiveData<RequestResult<Any>>() }


    /**
     * Zero-based index of the saved filter within the latest tag list, set by handleTagList.
     */
    val selectedTagPosition = MutableLiveData<Int>()

    val tagStatsState by lazy { MutableLiveData<List<TagStats>>() }

    val tagStatsLoading by lazy { MutableLiveData<RequestResult<Any>>() }
    val enrollResult: MutableLiveData<Pair<PerticularSuperCoursesDetails, Int>> = MutableLiveData()


    private var syriLinResponse: SyriLinResponse? = null

    private val selectedCourse = MutableLiveData<Course>()
    private val unEnrollCourse = MutableLiveData<Course>()

    private var selectedGoalId = MutableLiveData<String>()

    private var moduleBundle = SelvoLiaModuleBundle()
    val sheetVisibility by lazy {
        MutableLiveData<Event<Boolean>>()
    }

    // All courses

    lateinit var mainListForAllCourses: SyriLinResponse

    /**
     * Backs the enrolled-courses list: fetchEnrollCourseData or setItemList replaces it, and
     * insertMoreItems splices into it.
     */
    private var responses: MutableList<Any>? = mutableListOf()

    val unEnrollResult: MutableLiveData<Pair<PerticularSuperCoursesDetails, Int>> = MutableLiveData()


    /**
     * Kept for the same reason as courseDataJob: handleTagList cancels it when the filter is
     * reset.
     */
    private var enrollCourseDataJob: Job? = null
    val goalIdEvent = SingleLiveEvent<String>()
    val dialogMutableLiveData = MutableLiveData<Boolean>()

    /** Fires (showDialog) when the list should scroll to its end. */
    fun getScrollToLastItem(): MutableLiveData<Boolean> = dialogMutableLiveData

    /** The landing response after a tag filter (openTagDetails): Loading, then the filtered list. */
    fun getLandingData(): MutableLiveData<RequestResult<Any>> = tagStatsLoading

    /** True when the saved filter is gone and the course loads were cancelled: the list reloads. */
    fun getReloadEvent(): MutableLiveData<Event<Boolean>> = sheetVisibility

    val bottomSheetMutableLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()


    /**
     * This function is used to publish the course data
     */
    private fun publishCourseData(data: SyriLinResponse) {
        courseDataState.value = RequestResult.Success(data)
    }

    fun setLandingResponse(response: SyriLinResponse?) {
        syriLinResponse = response
    }

    override fun onAddClicked(perticularSuperCoursesDetails: PerticularSuperCoursesDetails, position: Int) {
        viewModelScope.launch {
            // A null course id throws NullPointerException here, before any request; collectLatest
            // cancels a result handler that is still running when the flow emits again.
            val flow = repo.enrollCourse(perticularSuperCoursesDetails.id!!)
                .onStart(PostEnrollCidStartLambda())
                .catch(PostEnrollCidErrorLambda())
            flow.collectLatest(
                PostEnrollCidResultLambda(perticularSuperCoursesDetails, this@SuperSelvoLiaViewModel, position)
            )
        }

    }

    fun fetchNextItemList() {
        viewModelScope.launch {
            try {
                // Each page goes through addLoadedItems; cancelling the coroutine is not reported
                // as an Error.
                val list = repo.fetchNextItemsForAllCourses()
                addLoadedItems(list)

            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    courseDataState.value = RequestResult.Error(e)
                }
            }
        }
    }

    /** The items a class filter produced become the list that paging extends. */
    fun setItemList(items: List<Any>?) {
        responses = items?.toMutableList()
    }

    /**
     * Requires fetchCourseData to have set mainListForAllCourses. The trailing view-more entry is
     * removed and the page appended: a one-item result adds only its course group, which ends
     * paging, while a longer result adds result[0] as the group and result[1] as the new view-more
     * entry; any further items are ignored.
     */
    fun addLoadedItems(result: List<Any?>) {
        val viewMoreModel = mainListForAllCourses.itemsList.find { it is ViewMoreModel }
        val viewMoreIndex = mainListForAllCourses.itemsList.indexOf(viewMoreModel)
        mainListForAllCourses.itemsList.removeAt(viewMoreIndex)

        if (result.size == 1) {
            mainListForAllCourses.itemsList.add(result[0] as AllCoursesWithTags)
        } else {
            mainListForAllCourses.itemsList.add(result[0] as AllCoursesWithTags)
            mainListForAllCourses.itemsList.add(result[1] as ViewMoreModel)
        }
        publishCourseData(mainListForAllCourses)
    }

    fun insertMoreItems() {
        // viewMoreIndex is null only when responses is null, and in that case nothing is
        // published.
        val viewMoreModel = responses?.find { it is ViewMoreModel }
        val viewMoreIndex = responses?.indexOf(viewMoreModel)

        val moreItems = mutableListOf<Any>()
        // moreItems starts empty and is passed to the repository; whatever it holds afterwards is
        // spliced in.
        repo.addEnrolledItems(moreItems)

        // Example: with the view-more entry at index 4 and new items a, b and c, a replaces index
        // 4, b goes to 5 and c to 6.
        if (viewMoreIndex != null) {
            // The first new item takes the place of the "view more" entry, the rest follow it
            moreItems.forEachIndexed { matchedIndex, newItem ->
                if (matchedIndex == 0) {
                    responses?.set(viewMoreIndex, newItem)
                } else {
                    responses?.add(viewMoreIndex + matchedIndex, newItem)
                }
            }
            // A copy is published, so observers do not hold the list that later splices change.
            updateList(responses?.toMutableList())
        }
    }

    private fun updateList(list: List<Any>?) {
        // Null becomes an empty list, so Success always carries a list.
        enrollCourseState.value = RequestResult.Success(list ?: arrayListOf())
    }

    fun fetchEnrollCourseData(request: SuperRequestBundle) {
        // Loading is set synchronously, before the coroutine starts.
        enrollCourseState.value = RequestResult.Loading("")

        //  Create and launch Job
        enrollCourseDataJob = viewModelScope.launch {
            try {
                val response = repo.fetchEnrollCoursesData(request)
                // The fresh response replaces any list built by setItemList or insertMoreItems.
                responses = response.toMutableList()
                updateList(responses)

            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    enrollCourseState.value = RequestResult.Error(e)
                }
            }
        }
    }

    /**
     * Returns true when the saved filter is not among the given tags; the filter is then reset.
     */
    private fun handleTagList(tagsStats: List<TagStats>): Boolean {

        var isListEmpty = false
        var position = 0
        // firstOrNull stops at the first match, so position ends one past the match's index: a
        // match at index 2 leaves position 3, which gives positionInTagList 2.
        val selectedTag = tagsStats.firstOrNull {
            position++
            (it as? TagStats)?.id == AppPrefs.getFilterInSuper()
        }
        // The saved filter was not found, which is also the case for an empty list: fall back to
        // all courses, stop both loads that used the old filter, and signal a reload with
        // Event(true).
        if (selectedTag == null) {
            AppPrefs.setFilterInSuper("")
            AppPrefs.setSelectedFilterInSuper("All Courses")
            enrollCourseDataJob?.cancel()
            courseDataJob?.cancel()
            sheetVisibility.value = Event(true)
            isListEmpty = true
        } else {
            val positionInTagList = position - 1
            AppPrefs.setSelectedFilterInSuper(tagsStats[positionInTagList].titles)
            selectedTagPosition.value = positionInTagList
            // Event(false) tells observers that the filter is still valid and no reload is needed.
            sheetVisibility.value = Event(false)
        }
        return isListEmpty
    }

    /**
     * Loads the courses for the selected tag filter
     */
    fun openTagDetails(tagStats: TagStats, type: String, index: Int?) {

        // Does nothing until fetchCourseData or setLandingResponse has stored a landing response.
        val data: SyriLinResponse = syriLinResponse ?: return

        // The repository's view state is published before the filtered load starts, and
        // tagStatsLoading is set to Loading.
        val viewState = repo.updateTagSelection(data, tagStats)
        tagStatsState.value = viewState
        tagStatsLoading.value = RequestResult.Loading("")
        // The filter work runs in viewModelScope inside OnFilterClickedLambda, which receives the
        // filter type, this view model, the landing data, the chosen tag and the index.
        viewModelScope.launch(block = OnFilterClickedLambda(type, this, data, tagStats, index))
    }

    fun fetchCourseData(request: SuperRequestBundle) {
        courseDataState.value = RequestResult.Loading("")

        //  Create and launch Job
        courseDataJob = viewModelScope.launch {
            try {
                val response = repo.fetchCoursesData(request)
                // One response serves as the pageable main list and as the landing data that
                // openTagDetails filters.
                mainListForAllCourses = response
                publishCourseData(mainListForAllCourses)
                setLandingResponse(mainListForAllCourses)

            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    courseDataState.value = RequestResult.Error(e)
                }
            }
        }
    }


    fun fetchTags(goalId: String) {
        tagsState.value = RequestResult.Loading("")

        viewModelScope.launch {
            try {
                val response = repo.fetchTagStats(goalId)
                // Success is posted only when the saved filter matched; otherwise tagsState stays
                // at Loading and the reset goes out through sheetVisibility.
                val noCoursesExist = handleTagList(response)
                if (noCoursesExist.not()) {
                    tagsState.value = RequestResult.Success(response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tagsState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Same steps as fetchTags, but publishes to tagsBottomSheetState so the sheet and the screen
     * track their loads separately; both run handleTagList, so either can reset the filter.
     */
    fun fetchTagsForBottomSheet(goalId: String) {
        tagsBottomSheetState.value = RequestResult.Loading("")

        viewModelScope.launch {
            try {
                val response = repo.fetchTagStats(goalId)
                val noCoursesExist = handleTagList(response)
                if (noCoursesExist.not()) {
                    tagsBottomSheetState.value = RequestResult.Success(response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tagsBottomSheetState.value = RequestResult.Error(e)
            }
        }
    }

    fun setBottomSheetState(show: Boolean) {
        bottomSheetMutableLiveData.value = show
    }

    fun showDialog() {
        dialogMutableLiveData.value = true
    }

    fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    override fun onStartLearningClicked(
        perticularSuperCoursesDetails: PerticularSuperCoursesDetails,
        position: Int
    ) {

        viewModelScope.launch {
            // Mirrors onAddClicked with the unenroll flow and its own start, error and result
            // handlers.
            val flow = repo.unEnrollCourse(perticularSuperCoursesDetails.id!!)
                .onStart(PostUnEnrollCidStartLambda())
                .catch(PostUnEnrollCidErrorLambda())
            flow.collectLatest(
                PostUnEnrollCidResultLambda(perticularSuperCoursesDetails, this@SuperSelvoLiaViewModel, position)
            )
        }
    }

    override fun onSelected(goalId: String) {
        // Forwards the goal id chosen in the selection callback to observers of goalIdEvent.
        goalIdEvent.value = goalId
    }
}
