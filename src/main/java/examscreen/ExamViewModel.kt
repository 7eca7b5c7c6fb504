/*
 * Drives an exam screen by loading exam details, a goal for a target and several tab lists through
 * the repository in viewModelScope coroutines, and publishing each result to its own LiveData as a
 * RequestResult that moves from Loading to Success or Error. The select and test tab results are
 * also kept in learnItems and superItems. The insert methods later swap placeholder entries
 * (ViewMoreModel or a typed ViewAllModel) in those lists for repository items and republish them,
 * so they must run after fetchSelectTabList or fetchTestTabList. Callbacks from the implemented
 * listener interfaces become LiveData values for the view to observe. The two component analytics
 * callbacks first read tab keys from the repository.
 */
package examscreen

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.SingleLiveEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.exam.examScreen.ExamScreenDetails
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.galveVan.response.GroupID
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.network.RequestResult
import app.dashboard.ExamScreenRepo
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener
import app.analytics.DetailPageText
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.repo.componentviewed.ComponentViewedRepo
import tracking.EventAttributes
import tracking.PreSuperLandingTracker
import kotlinx.coroutines.launch
import app.course.listener.ModuleClickListener
import usecase.event.ZalmeRenEventUseCase
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import app.practice.PracticeClickListener

/**
 * The repository is the only data source. Most results are handed out as their MutableLiveData, so
 * callers can also write to them.
 */
class ExamViewModel(private val repository: ExamScreenRepo) : ViewModel(), MasterclassListener, ModuleClickListener,
    PreSuperLandingTracker, ReattemptTestClickInterface, PracticeClickListener {

    private val examScreenDetails: MutableLiveData<RequestResult<ExamScreenDetails>> = MutableLiveData()
    private val learnTabList: MutableLiveData<RequestResult<List<Any>>> = MutableLiveData()
    private val selectTabList: MutableLiveData<RequestResult<List<Any>>> = MutableLiveData()
    /**
     * Test tab items cached by fetchTestTabList as a mutable list, which insertSuperItemsByType
     * casts back to edit; null until that fetch completes.
     */
    private var superItems: List<Any>? = null
    /**
     * Select tab items cached by fetchSelectTabList; it starts empty, so an insert before the
     * fetch finds no placeholder and publishes nothing.
     */
    private var learnItems: MutableList<Any>? = arrayListOf()
    private val superTabList: MutableLiveData<RequestResult<List<Any>>> = MutableLiveData()
    /**
     * Stays null unless fetchGoalForTarget gets a successful response.
     */
    private val goalForTarget: MutableLiveData<String?> = MutableLiveData(null)
    private val testTabList: MutableLiveData<RequestResult<List<Any>>> = MutableLiveData()
    private val deleteTargetResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val postTargetResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val reminderResult: MutableLiveData<RequestResult<Lesson>> = MutableLiveData()
    private val moduleClickTag = SingleLiveEvent<String>()
    /**
     * Replaced on every module click, whether or not the module is coming soon.
     */
    private var selectedModuleBundle = SelvoLiaModuleBundle()
    private val comingSoonEvent = MutableLiveData<Boolean>()
    private val zalmeRenViewed = MutableLiveData<ZalmeRenEventAttributes>()
    /**
     * Called like a function in both analytics callbacks; the goal id goes to primaryGoalId on
     * clicks and to suggestedGoalId on views.
     */
    private val analyticsTracker: ZalmeRenEventUseCase = ZalmeRenEventUseCase(ComponentViewedRepo())
    private val zalmeRenClicked =
        MutableLiveData<ZalmeRenClickedEventAttributes>()

    /**
     * Holds a pending reattempt request until clearReattemptTest resets it to null.
     */
    private val reattemptTest: MutableLiveData<DataForReattemptingTest?> = MutableLiveData(null)

    private val scrollAnalyticsFlag = MutableLiveData<Boolean>()

    companion object {}

    /**
     * Uses postValue rather than setting value directly. On failure the lesson is left unchanged
     * and only the exception is published.
     */
    private fun setReminder(lesson: Lesson) {
        viewModelScope.launch {
            reminderResult.postValue(RequestResult.Loading(null))
            val requestBody = ViewUtils.createRequestBody(
                ViewUtils.buildReminderParams(lesson._id, lesson.mcSeriesId)
            )
            try {
                val response = repository.setReminder(requestBody)
                // The reminder counts as set only when all three hold: a non-null response,
                // success, and the flag returned in details.
                val isSuccess = response != null && response.success && response.details.reminderFlag
                // The caller's lesson object is changed in place and that same object is published
                // as Success.
                lesson.reminderFlag = isSuccess
                reminderResult.postValue(RequestResult.Success(lesson))

            } catch (e: Exception) {
                reminderResult.postValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * Maps lesson fields into DetailPageText slots that carry other names, with "NA" for any
     * missing value. For example, a lesson with reminderFlag true and no series name gets ctaLabel
     * "NA" and headline "Reminder set".
     */
    private fun buildAnalyticsEvent(updatedLesson: Lesson): DetailPageText {
        val detailPageText = DetailPageText().apply {
            ctaUrl = updatedLesson.mcSeriesId ?: "NA"
            ctaLabel = updatedLesson.mcSeriesName ?: "NA"
            heroImage = updatedLesson._id ?: "NA"
            price = updatedLesson.properties.name ?: "NA"
            discount = "Exam Screen"
            headline = if (updatedLesson.reminderFlag) "Reminder set" else "Reminder reset"

            // The tagline comes from the first target's title only when the target list and that
            // title are both non-empty; otherwise it keeps its default.
            updatedLesson.properties.targets?.takeIf { it.isNotEmpty() }?.first()?.title
                ?.takeIf { it.isNotEmpty() }?.let { tagline = it }
        }

        return detailPageText
    }

    private fun updateList(mutableList: MutableList<Any>?) {
        // Sets value directly, so this must be called on the main thread; a null list is published
        // as an empty one.
        selectTabList.value = RequestResult.Success<List<Any>>(mutableList ?: mutableListOf())
    }

    override fun zalmeRenClicked(attributes: EventAttributes) {
        viewModelScope.launch {
            // A non-empty key list is reported both as suggestions being available and as isPaid.
            // The keys are joined with the default ", " separator, so keys a and b become "a, b".
            val keys = repository.fetchTabKeys()
            val isSuggestionsAvailable = keys.isNotEmpty()
            zalmeRenClicked.value =
                ZalmeRenClickedEventAttributes(
                    attributes.screenName,
                    attributes.clickText,
                    attributes.entityName,
                    isSuggestionsAvailable,
                    keys.joinToString()
                )
            analyticsTracker(
                screen = attributes.screenName,
                isPaid = isSuggestionsAvailable,
                purchasedGoals = keys.joinToString(),
                primaryGoalId = attributes.clickText
            )
        }
    }

    /**
     * Fire-and-forget: no loading state, result or error is published.
     */
    fun setExamEventNotification(targetId: String, eventId: String) {
        viewModelScope.launch {
            repository.updateSelection(targetId, eventId)
        }
    }

    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    /**
     * Finds the first ViewMoreModel in learnItems and has the repository fill a fresh list for
     * this call. For example, [A, ViewMore, B] with fetched [X, Y] becomes [A, X, Y, B]. If no
     * ViewMoreModel exists, nothing is changed or published. If the fetched list is empty, the
     * placeholder stays but the list is still republished.
     */
    fun insertLearnTabItems() {
        val index = learnItems?.indexOfFirst {
            it is ViewMoreModel
        }

        val learnTabItems = mutableListOf<Any>()
        repository.cacheItems(learnTabItems)

        // The fetched items replace the "view more" entry and follow it in order
        if (index != null && index != -1) {
            learnTabItems.forEachIndexed { newIndex, item ->
                if (newIndex == 0) {
                    learnItems?.set(index, item)
                } else {
                    learnItems?.add(index + newIndex, item)
                }
            }
            // Publishes a copy, so observers get a new list instance.
            updateList(learnItems?.toMutableList())
        }
    }

    override fun zalmeRenViewed(attributes: EventAttributes) {
        viewModelScope.launch {
            val keys = repository.fetchTabKeys()
            val isSuggestionsAvailable = keys.isNotEmpty()
            zalmeRenViewed.value = ZalmeRenEventAttributes(
                attributes.screenName,
                isSuggestionsAvailable,
                keys.joinToString(),
                attributes.clickText,
                attributes.entityName
            )
            analyticsTracker(
                screen = attributes.screenName,
                isPaid = isSuggestionsAvailable,
                purchasedGoals = keys.joinToString(),
                suggestedGoalId = attributes.clickText
            )
        }
    }

    /**
     * Type 0 takes the repository's free tests and any other type takes recently attempted tests.
     * They replace the ViewAllModel of the same type: the first item overwrites it and the rest
     * are inserted after it. Example: [P, ViewAll(1), Q] with type 1 and items [R, S] becomes [P,
     * R, S, Q].
     */
    fun insertSuperItemsByType(type: Int) {

        val index = superItems?.indexOfFirst {
            it is ViewAllModel && it.type == type
        }
        val superItemList = if (type == 0) repository.freeTests
        else repository.recentlyAttempted
        if (index != -1) {
            superItemList?.forEachIndexed { newIndex, item ->
                if (newIndex == 0) {
                    (superItems as MutableList<Any>?)?.set(index!!, item)
                } else {
                    (superItems as MutableList<Any>?)?.add(index!! + newIndex, item)
                }
            }
            // Results go to testTabList, the same LiveData that fetchTestTabList fills, not to
            // superTabList.
            testTabList.value = RequestResult.Success<List<Any>>(superItems ?: emptyList())
        }
    }

    /**
     * Same in-place replacement as insertSuperItemsByType, but using the repository's courses in
     * learnItems.
     */
    fun insertLearnItemsByType(type: Int) {
        val index = learnItems?.indexOfFirst {
            it is ViewAllModel && it.type == type
        }
        val learnerModuleBundle = repository.courses
        if (index != -1 && learnerModuleBundle != null) {
            learnerModuleBundle.forEachIndexed { newIndex, item ->
                if (newIndex == 0) {
                    learnItems?.set(index!!, item)
                } else {
                    learnItems?.add(index!! + newIndex, item)
                }
                // This sits inside the loop, so selectTabList is set once per inserted course with
                // the same growing list; empty courses publish nothing.
                selectTabList.value = RequestResult.Success<List<Any>>(learnItems ?: mutableListOf())
            }
        }
    }

    override fun onPracticeClicked(referrer: String) {
        // Only raises the flag; the referrer is not kept.
        scrollAnalyticsFlag.value = true
    }

    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {
    }

    fun deleteTarget(targetId: String) {
        viewModelScope.launch {
            try {
                // Loading carries Unit here, while the fetch methods pass null.
                deleteTargetResult.value = RequestResult.Loading(Unit)
                val response = repository.deleteTarget(targetId)
                deleteTargetResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                deleteTargetResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getDeleteTargetResult(): MutableLiveData<RequestResult<Any>> = deleteTargetResult

    fun fetchExamScreenDetails(examId: String) {
        viewModelScope.launch {
            try {
                examScreenDetails.value = RequestResult.Loading(null)
                val result = repository.getExamScreenDetailsResponse(examId)
                // A null or unsuccessful response becomes an Error with a "no data" exception, so
                // observers handle a single failure path.
                if (result != null && result.success) {
                    examScreenDetails.value = RequestResult.Success<ExamScreenDetails>(result)
                } else {
                    examScreenDetails.value = RequestResult.Error(Exception("no data"))
                }
            } catch (exception: Exception) {
                examScreenDetails.value = RequestResult.Error(exception)
            }
        }
    }

    fun getExamScreenDetailsResult(): MutableLiveData<RequestResult<ExamScreenDetails>> = examScreenDetails

    fun fetchGoalForTarget(targetId: String) {
        viewModelScope.launch {
            try {
                // No Loading state is published. If targetId has no entry in the goal map, null is
                // published; failures are only printed and leave the previous value.
                val result = repository.fetchNorveRaMap(targetId)
                if (result.success) {
                    goalForTarget.value = result.data.pitchMap.targetGoalMap[targetId]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getGoalForTargetResult(): MutableLiveData<String?> = goalForTarget

    val zalmeRenClickedResult: MutableLiveData<ZalmeRenClickedEventAttributes> get() = zalmeRenClicked

    override fun onReattemptClicked(
        testName: String,
        testId: String,
        isTestAccessible: Boolean,
        testIndex: Int,
        totalTests: Int,
        isSectionalTest: Boolean,
        sectionData: PreventStartTestPopupData?,
        openSolutions: Boolean,
        redirectToReport: Boolean,
        pdfID: String
    ) {
        // Packs the callback arguments with the fixed source label "ExamScreen" for the observer
        // to act on.
        reattemptTest.value = DataForReattemptingTest(
            testName,
            testId,
            isTestAccessible,
            testIndex,
            totalTests,
            isSectionalTest,
            sectionData,
            openSolutions,
            redirectToReport,
            "ExamScreen"
        )
    }

    val zalmeRenViewedResult: MutableLiveData<ZalmeRenEventAttributes> get() = zalmeRenViewed

    val learnTabListResult: MutableLiveData<RequestResult<List<Any>>> get() = learnTabList

    fun fetchLearnTabList(examId: String, id: GroupID?, examName: String) {
        viewModelScope.launch {
            try {
                learnTabList.value = RequestResult.Loading(null)
                // Unlike the select and test tabs, this result is not cached, so the insert
                // methods never touch it.
                val result = repository.fetchGroupSections(examId, id, examName)
                learnTabList.value = RequestResult.Success(result)
            } catch (e: Exception) {
                learnTabList.value = RequestResult.Error(e)
            }
        }
    }

    fun getReminderLiveData(): LiveData<RequestResult<Lesson>> = reminderResult

    fun getScrollAnalyticsFlag(): MutableLiveData<Boolean> = scrollAnalyticsFlag

    fun getPostTargetResult(): MutableLiveData<RequestResult<Any>> = postTargetResult

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        selectedModuleBundle = selvoLiaDashboardModuleBundle
        // Coming-soon modules raise comingSoonEvent instead of emitting their click tag.
        if (selvoLiaDashboardModuleBundle.isComingSoon)
            comingSoonEvent.value = true
        else
            moduleClickTag.value = selvoLiaDashboardModuleBundle.clickTag
    }

    fun getReattemptTest() = reattemptTest

    fun getRepository() = repository

    fun fetchSelectTabList(examId: String, isSelected: Boolean, target: String?, canReset: Boolean) {
        viewModelScope.launch {
            try {
                selectTabList.value = RequestResult.Loading(null)
                val result = repository.getSelectTabList(examId, isSelected, target, canReset)
                // The copy kept in learnItems is the list later edited by insertLearnTabItems and
                // insertLearnItemsByType. The same instance is then published through updateList.
                learnItems = result.toMutableList()
                updateList(learnItems)
            } catch (e: Exception) {
                selectTabList.value = RequestResult.Error(e)
            }
        }
    }

    override fun onScheduleCtaClicked() {
    }

    val selectTabListResult: MutableLiveData<RequestResult<List<Any>>> get() = selectTabList

    override fun onViewMoreItemViewTypeClicked() {

    }

    fun getSuperTabListResult(): MutableLiveData<RequestResult<List<Any>>> = superTabList

    fun fetchSuperTabList(targetId: String) {
        viewModelScope.launch {
            try {
                // postValue is used here. If Loading and the result are both posted before the
                // main thread runs, observers may only see the result.
                superTabList.postValue(RequestResult.Loading(null))
                val result = repository.getSuperTabList(targetId)
                superTabList.postValue(RequestResult.Success<List<Any>>(result))
            } catch (e: Exception) {
                superTabList.postValue(RequestResult.Error(e))
            }
        }
    }

    val testTabListResult: MutableLiveData<RequestResult<List<Any>>> get() = testTabList

    fun fetchTestTabList(examId: String, examName: String) {
        // Loading is set at once, before the coroutine starts. A null repository result is cached
        // and published as an empty mutable list.
        testTabList.value = RequestResult.Loading(null)
        viewModelScope.launch {
            try {
                val result = repository.getTestTabList(examId, examName)
                superItems = result?.toMutableList() ?: mutableListOf()
                testTabList.value = RequestResult.Success<List<Any>>(superItems ?: emptyList())
            } catch (e: Exception) {
                testTabList.value = RequestResult.Error(e)
            }
        }
    }

    fun logReminderAnalytics(context: Context, updatedLesson: Lesson) {
        // The context is only passed on to the analytics router with the event built from the
        // lesson.
        AnalyticsRouter.trackEvent(MasterclassRemindMeClickedEvent(buildAnalyticsEvent(updatedLesson)), context)
    }

    /**
     * Follows the same Loading, Success and Error sequence as deleteTarget, but for adding a
     * target.
     */
    fun postTargetAdd(targetId: String) {
        viewModelScope.launch {
            try {
                postTargetResult.value = RequestResult.Loading(Unit)
                val response = repository.postTarget(targetId)
                postTargetResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                postTargetResult.value = RequestResult.Error(e)
            }
        }
    }

    fun clearReattemptTest() {
        // Resetting to null keeps observers from acting again on a reattempt request that was
        // already handled.
        reattemptTest.value = null
    }
}
