/*
 * Runs a course search through the repository and routes each returned (tab title, module list)
 * pair into its own LiveData, along with a combined all-results stream and an empty-state flag.
 * Later, updateModuleDownloadState refreshes the all-results list through an Rx stream. It writes
 * the refreshed list back into allResults and regroups its items into the live class, doubt class,
 * video and multilang video tabs. That refresh reads allResults, so it has an effect only after a
 * search has posted a Success there. Coroutine work runs in viewModelScope, and Rx subscriptions
 * are held in a composite that onCleared clears.
 */
package coursesearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.holder.LessonModuleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.course.search.CourseSearchRequest
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseSearchRepo
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.resource_module.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers

class CourseSearchViewModel(
    private val context: Application,
    private val repo: CourseSearchRepo
) : ViewModel(), LessonModuleClickListener {
    /**
     * Built from the application's resources and used here only by getNextActivity.
     */
    private val moduleRepo = SelvoLiaDashboardRepo(context.resources)
    var searchTerm: String = ""
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val liveClassResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val doubtClassResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val videoResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val practiceResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val lessonResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val multilangVideoResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val quizResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val notesResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val testResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val searchResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val allResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Set only to true in this class, either when the search returns no pairs or when the
     * all-results tab has no modules.
     */
    val emptyState: MutableLiveData<Boolean?> = MutableLiveData()
    val nextActivityData = MutableLiveData<CurrentActivityData>()
    val lessonSubModuleClickedMLD = MutableLiveData<LessonSubModuleClickedBundle?>()
    /**
     * Updated from repo.isSkillCourse2() only after a search returns at least one pair.
     */
    var hasMore = false
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * If the lookup fails, the exception is printed and nextActivityData keeps its previous value.
     */
    fun getNextActivity(courseId: String) {
        viewModelScope.launch {
            try {
                val data = moduleRepo.getNextActivityData(courseId)
                nextActivityData.value = data
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun getSearchResult(request: CourseSearchRequest) {
        viewModelScope.launch {
            // searchResult moves from Loading to Success only through the all-results branch of
            // dispatchToTab, or to Error if the repository call throws.
            searchResult.value = RequestResult.Loading("")
            try {
                val result = repo.getSearchResult(request)
                // The early return skips hasMore and leaves every tab LiveData as it was.
                if (result.isEmpty()) {
                    emptyState.value = true
                    return@launch
                }
                // Pairs are handled in list order, so if a key appears twice, the later pair wins.
                result.forEach {
                    dispatchToTab(it)
                }
                hasMore = repo.isSkillCourse2()
            } catch (ex: Exception) {
                searchResult.value = RequestResult.Error(ex)
            }
        }
    }

    /**
     * The all-results key is matched against a localized string resource, while every other key is
     * a fixed literal; keys that match none of them are ignored. A tab pair with an empty module
     * list leaves that tab's previous value in place. For example, a "Quiz" pair with zero modules
     * does not touch quizResults.
     */
    private fun dispatchToTab(pair: Pair<String, ModuleListViewType>) {
        val key = pair.first
        val value = pair.second
        when (key) {
            context.getString(R.string.all_results_search_tab_title) -> {
                if (value.moduleList.isEmpty()) {
                    emptyState.value = true
                } else {
                    // The same holder object goes into both searchResult and allResults. Because
                    // the download-state refresh replaces moduleList on that holder in place, the
                    // list inside searchResult's value changes too.
                    searchResult.value = RequestResult.Success(value)
                    allResults.value = RequestResult.Success(value)
                }
            }
            "Quiz" -> if (!value.moduleList.isEmpty()) quizResults.value =
                RequestResult.Success(value)
            "Notes" -> if (!value.moduleList.isEmpty()) notesResults.value =
                RequestResult.Success(value)
            "Test" -> if (!value.moduleList.isEmpty()) testResults.value =
                RequestResult.Success(value)
            "Live Class" -> if (!value.moduleList.isEmpty()) liveClassResults.value =
                RequestResult.Success(value)
            "Doubt Class" -> if (!value.moduleList.isEmpty()) doubtClassResults.value =
                RequestResult.Success(value)
            "Video" -> if (!value.moduleList.isEmpty()) videoResults.value =
                RequestResult.Success(value)
            "Practice" -> if (!value.moduleList.isEmpty()) practiceResults.value =
                RequestResult.Success(value)
            "Lesson" -> if (!value.moduleList.isEmpty()) lessonResults.value =
                RequestResult.Success(value)
            "Multilang Video" -> if (!value.moduleList.isEmpty()) multilangVideoResults.value =
                RequestResult.Success(value)
        }
    }

    /**
     * Only ModuleItemViewType items whose type is one of the four strings below are kept; all
     * other items are skipped. For example, two "Video" items and one "Quiz" item post a two-item
     * video tab and leave the other three tabs untouched.
     */
    private fun groupByType(type: ModuleListViewType) {
        val liveClassList = arrayListOf<Any>()
        val doubtClassList = arrayListOf<Any>()
        val videoList = arrayListOf<Any>()
        val multilangList = arrayListOf<Any>()
        type.moduleList.forEach {
            if (it is ModuleItemViewType) {
                when (it.type) {
                    "Live Class" -> liveClassList.add(it)
                    "Doubt Class" -> doubtClassList.add(it)
                    "Video" -> videoList.add(it)
                    "Multilang Video" -> multilangList.add(it)
                }
            }
        }
        // Each tab gets its own holder so later tabs do not overwrite earlier ones
        if (liveClassList.isNotEmpty()) {
            val moduleListViewType = ModuleListViewType()
            moduleListViewType.moduleList = liveClassList
            liveClassResults.value = RequestResult.Success(moduleListViewType)
        }
        if (doubtClassList.isNotEmpty()) {
            val moduleListViewType = ModuleListViewType()
            moduleListViewType.moduleList = doubtClassList
            doubtClassResults.value = RequestResult.Success(moduleListViewType)
        }
        if (videoList.isNotEmpty()) {
            val moduleListViewType = ModuleListViewType()
            moduleListViewType.moduleList = videoList
            videoResults.value = RequestResult.Success(moduleListViewType)
        }
        if (multilangList.isNotEmpty()) {
            val moduleListViewType = ModuleListViewType()
            moduleListViewType.moduleList = multilangList
            multilangVideoResults.value = RequestResult.Success(moduleListViewType)
        }
    }

    /**
     * Clearing the composite disposes any pending refresh, so its callbacks cannot write to
     * LiveData after the model is cleared. The repository's lists are reset as well.
     */
    override fun onCleared() {
        super.onCleared()
        searchTerm = ""
        repo.resetLists()
        disposables.clear()
    }

    override fun onLessonModuleClicked(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle) {
        lessonSubModuleClickedMLD.value = lessonSubModuleClickedBundle
    }

    /**
     * Sends a request only when allResults holds a Success whose data is a ModuleListViewType; in
     * any other state it does nothing.
     */
    fun updateModuleDownloadState() {
        val currentValue = allResults.value
        val moduleList = if (currentValue is RequestResult.Success) {
            (currentValue.data as ModuleListViewType).moduleList
        } else {
            null
        }
        moduleList?.let {
            // The work is subscribed on the IO scheduler and observed on the main thread, so the
            // LiveData value setters in the callbacks run on the main thread. The error lambda's
            // argument is typed Throwable, so Kotlin resolves that call to the Throwable overload.
            val subscription = repo.updateModuleDownloadState(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updatedList -> onGetUpdatedModuleListSuccess(updatedList) },
                    { throwable -> onGetUpdatedModuleListSuccess(throwable) }
                )

            disposables.add(subscription)
        }
    }

    /**
     * Casts the emitted value to ArrayList<Any> and swaps it into the existing holder. It then
     * re-posts the holder so observers see a new Success, and regroups the tabs from it. If
     * allResults is no longer a Success, the update is dropped.
     */
    private fun onGetUpdatedModuleListSuccess(it: Any) {
        val allResultsValue = allResults.value
        if (allResultsValue is RequestResult.Success) {
            val moduleListViewType = allResultsValue.data as ModuleListViewType
            moduleListViewType.moduleList = it as ArrayList<Any>
            allResults.value = RequestResult.Success(moduleListViewType)
            groupByType(moduleListViewType)
        }
    }

    /**
     * After this Error, updateModuleDownloadState does nothing until a new search posts a Success
     * to allResults.
     */
    private fun onGetUpdatedModuleListSuccess(throwable: Throwable) {
        allResults.value = RequestResult.Error(throwable)
    }
}
