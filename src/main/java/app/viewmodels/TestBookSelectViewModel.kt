/*
 * Holds two lists: items, the whole landing list, and displayItems, the rows the screen shows,
 * which the paging, card-fetch and schedule methods edit in place and then republish as
 * RequestResult.Success through private LiveData read via the getters. Network work runs in
 * viewModelScope, whose main dispatcher lets the coroutines set LiveData values directly, and each
 * fetch turns its exception into an Error result or drops it. Row clicks arrive through the
 * listener interfaces and become LiveData values, often on clickTagState, for the screen to act
 * on. Every load method ends in loadSkillDashboard, which sets a loading state and starts
 * GetTbSelectDataCoroutine.
 */
package app.viewmodels

import android.content.Context
import androidx.paging.PagingData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.SkillExploreActivityAttributes
import app.api.MasterclassListener
import app.course.holder.LessonModuleClickListener
import app.course.listener.ModuleClickListener
import app.feedback.nps.NPSNavigator
import app.listeners.CategorySelectionListener
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.repo.repositories.NPSRepo
import app.ui3.Event2
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleViewMoreItem
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.base.utils.ViewUtils
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The select / skill-course landing pages (TestBookSelect, CalveDex, MivoRa, mini courses): their
 * list of items, the clicks their rows report, the daily schedule, lesson reminders and the
 * notification count. The landing list is loaded by GetTbSelectDataCoroutine and the live
 * coaching card by RefreshCoursesCoroutine, which write back through the members they name.
 */
class TestBookSelectViewModel(
    private val testBookSelectRepo: TestBookSelectRepo,
    private val selvoLiaDashboardRepo: SelvoLiaDashboardRepo
) : ViewModel(), ModuleClickListener, LessonModuleClickListener, MasterclassListener, CategorySelectionListener, NPSNavigator {

    private val notificationRepo = NotificationRepo()
    private val reminderRepository = AllMasterclassSeriesRepo()
    private val npsRepo = NPSRepo()
    /**
     * Keeps dismissNps from posting the seen state more than once for the life of this view model.
     */
    private var npsSeen = false

    /**
     * Picks the skill or select variant of the scholarship, instalment, schedule and
     * program-container calls, read at call time.
     */
    private var isSkillCourse = false
    /**
     * The course whose live coaching card refreshCourses and refreshCourseState reload; it changes
     * only through setSecondCourseId.
     */
    private var secondCourseId = ""
    private var sessionCount = 0
    /**
     * The full landing list; displayItems may hold only its first pages, or it with extra cards
     * merged in.
     */
    private var items: ArrayList<Any> = arrayListOf()
    private var displayItems: ArrayList<Any> = arrayListOf()
    /**
     * How many landing items loadMoreComponents lets into displayItems; each call grows it by its
     * pageLimit.
     */
    private var componentLimit = 0

    /** The module the user last clicked, read by the screens when they open it. */
    var selvoLiaLiveData = SelvoLiaModuleBundle()
        /**
         * onModuleClicked is the only place it is replaced.
         */
        private set
    val selectedSuperGroup = MutableLiveData<MCSuperGroup?>()
    /**
     * Shared by the view-more, super group and module clicks, so an observer has to check the
     * value's type.
     */
    val clickTagState = MutableLiveData<Any?>()
    val loadingFlag = MutableLiveData<Boolean>()

    private val landingResult = MutableLiveData<RequestResult<Any>>()
    private val notificationResult = MutableLiveData<RequestResult<Any>>()
    private val dashboardResult = MutableLiveData<RequestResult<Any>>()
    private val displayResult = MutableLiveData<RequestResult<Any>>()
    private val feedResult = MutableLiveData<RequestResult<Any>>()
    private val notificationCount = MutableLiveData<RequestResult<Any>>()
    private val liveCoachingResult = MutableLiveData<RequestResult<LiveCoachingCardData>>()
    private val lessonResult = MutableLiveData<RequestResult<Lesson>>()
    private val lessonReminderResult = MutableLiveData<RequestResult<Lesson>>()
    private val updatedModuleList = MutableLiveData<RequestResult<Any>>()
    private val moduleClicked = MutableLiveData<Any?>()
    private val selectedItemId = MutableLiveData<Any?>()
    private val lessonSubModuleClicked = MutableLiveData<LessonSubModuleClickedBundle>()
    private val showDashboardFlag = MutableLiveData<Boolean>()
    private val showOnboarding = MutableLiveData<Boolean>()
    private val showComingSoonToast = MutableLiveData<Boolean?>()
    private val rescheduleInfo = MutableLiveData<String?>()
    private val showPopUp = MutableLiveData<WhatsappTextTriple?>()
    private val npsStartParams = MutableLiveData<NPSStartParams>()
    private val analyticsEvent = MutableLiveData<Event2<SkillExploreActivityAttributes>>()
    private val refreshLiveData = MutableLiveData<PagingData<Any>>()
    private val renleRelData = MutableLiveData<PagingData<Any>>()

    fun getTestBookSelectRepo() = testBookSelectRepo
    /**
     * Needed because the property's own getter already has the JVM name getSelvoLiaLiveData;
     * without the rename the two would clash, so Java calls this one selvoLiaBundle().
     */
    @JvmName("selvoLiaBundle")
    fun getSelvoLiaLiveData() = selvoLiaLiveData
    fun getLandingResult() = landingResult
    fun getNotificationResult(): LiveData<RequestResult<Any>> = notificationResult
    fun getDashboardResult(): LiveData<RequestResult<Any>> = dashboardResult
    fun getDisplayResult(): LiveData<RequestResult<Any>> = displayResult
    fun getFeedResult(): LiveData<RequestResult<Any>> = feedResult
    fun getNotificationCount(): LiveData<RequestResult<Any>> = notificationCount
    fun getLiveCoachingResult() = liveCoachingResult
    fun getLessonResult(): LiveData<RequestResult<Lesson>> = lessonResult
    fun getLessonReminderResult(): LiveData<RequestResult<Lesson>> = lessonReminderResult
    fun getUpdatedModuleList(): LiveData<RequestResult<Any>> = updatedModuleList
    fun getModuleClicked(): LiveData<Any?> = moduleClicked
    fun getSelectedItemId(): LiveData<Any?> = selectedItemId
    fun getLessonSubModuleClicked(): LiveData<LessonSubModuleClickedBundle> = lessonSubModuleClicked
    fun getSelectedGroupLiveData() = selectedSuperGroup
    fun getShowDashboardFlag(): LiveData<Boolean> = showDashboardFlag
    fun getShowOnboarding(): LiveData<Boolean> = showOnboarding
    fun getShowComingSoonToast(): LiveData<Boolean?> = showComingSoonToast
    fun getRescheduleInfo(): LiveData<String?> = rescheduleInfo
    fun getShowPopUp(): MutableLiveData<WhatsappTextTriple?> = showPopUp
    /**
     * getNpsStartParams and getNpsParams return the same object, the first typed as mutable.
     */
    fun getNpsStartParams() = npsStartParams
    fun getNpsParams(): LiveData<NPSStartParams> = npsStartParams
    fun getAnalyticsEvent(): LiveData<Event2<SkillExploreActivityAttributes>> = analyticsEvent
    fun getRefreshLiveData(): LiveData<PagingData<Any>> = refreshLiveData
    fun getRenleRelData(): LiveData<PagingData<Any>> = renleRelData
    /**
     * Returns the live list, not a copy; once a method assigns a new list to displayItems, a
     * reference taken earlier goes stale.
     */
    fun getDisplayItems(): ArrayList<Any> = displayItems
    fun getCurrentDate(): Date = Date()

    fun setSkillCourse(skillCourse: Boolean) {
        isSkillCourse = skillCourse
    }

    /**
     * Stores the id and reloads the live coaching card for it at once.
     */
    fun setSecondCourseId(courseId: String) {
        secondCourseId = courseId
        refreshLiveCoaching(courseId)
    }

    fun resetSessionCount() {
        sessionCount = 0
    }

    /**
     * Keeps the caller's list itself, not a copy, and publishes nothing; displayItems is left as
     * it was.
     */
    fun setItems(list: ArrayList<Any>) {
        items = list
    }

    /** A loaded landing list: the whole list is the feed, and it is what the screen shows. */
    fun publishItemsToUi(list: List<Any>) {
        // Two separate copies, so later edits to displayItems never change items and neither list
        // shares storage with the caller's.
        items = ArrayList(list)
        displayItems = ArrayList(list)
        // feedResult carries items while the other two carry displayItems; right now both hold the
        // same elements.
        feedResult.value = RequestResult.Success(items)
        dashboardResult.value = RequestResult.Success(displayItems)
        displayResult.value = RequestResult.Success(displayItems)
    }

    /** The shown list after the screen merged its own rows into it. */
    fun publishDisplayItems(list: List<Any>) {
        // items is untouched, so loadMoreComponents still pages from the landing list.
        displayItems = ArrayList(list)
        dashboardResult.value = RequestResult.Success(displayItems)
        feedResult.value = RequestResult.Success(displayItems)
    }

    fun loadSkillDashboard(skillCourse: Boolean, tag: String = "", packageName: String = "") {
        isSkillCourse = skillCourse
        dashboardResult.value = RequestResult.Loading(Any())
        // The block runs in viewModelScope, so a load still running when this view model is
        // cleared is cancelled.
        viewModelScope.launch(block = GetTbSelectDataCoroutine(skillCourse, this, null, null))
    }

    fun loadComponents(pageLimit: Int) {
        componentLimit = pageLimit
        displayResult.value = RequestResult.Loading(Any())
        loadSkillDashboard(isSkillCourse)
    }

    fun loadSkillAppComponents(pageLimit: Int, tag: String, packageName: String) {
        componentLimit = pageLimit
        displayResult.value = RequestResult.Loading(Any())
        loadSkillDashboard(true, tag, packageName)
    }

    /** The next page of components: shows the items not yet shown, pageLimit more at a time. */
    fun loadMoreComponents(pageLimit: Int) {
        // Example: with ten items, a limit of 4 and rows A to D shown, pageLimit 4 raises the
        // limit to 8 and adds E to H, the rows not yet shown.
        componentLimit += pageLimit
        // Membership uses equals, and new rows are appended after any cards replaceItem put first.
        val notShown = items.take(componentLimit).filter { it !in displayItems }
        // Nothing is published when every row within the limit is already shown, so observers see
        // no repeated Success.
        if (notShown.isNotEmpty()) {
            displayItems.addAll(notShown)
            displayResult.value = RequestResult.Success(displayItems)
        }
    }

    /**
     * Skill pages page through the same path as loadMoreComponents.
     */
    fun loadMoreSkillAppComponents(pageLimit: Int, tag: String, packageName: String) = loadMoreComponents(pageLimit)

    fun showMoreMiniCourses() {
        // Shows every landing item at once and drops rows that exist only in displayItems, such as
        // cards replaceItem added.
        displayItems = ArrayList(items)
        displayResult.value = RequestResult.Success(displayItems)
    }

    fun reloadComponents() {
        items = arrayListOf()
        displayItems = arrayListOf()
        // componentLimit is passed back unchanged, so later paging continues from the size it had
        // reached.
        loadComponents(componentLimit)
    }

    fun refreshCourses() = refreshLiveCoaching(secondCourseId)

    fun refreshCourseState() = refreshLiveCoaching(secondCourseId)

    fun refreshLiveCoaching(courseId: String) {
        // Each call starts its own coroutine; calls in quick succession are not merged and can
        // overlap.
        viewModelScope.launch(block = RefreshCoursesCoroutine(courseId, this))
    }

    fun refreshLessons() {
        // Republishes the same list unchanged, so observers rebind rows that were edited in place.
        displayResult.value = RequestResult.Success(displayItems)
    }

    fun updateModuleDownloadState() {
        updatedModuleList.value = RequestResult.Success(displayItems)
    }

    fun fetchNotificationCount() {
        viewModelScope.launch {
            try {
                // Any exception thrown here becomes an Error result instead of reaching the
                // caller.
                notificationCount.value = RequestResult.Success(notificationRepo.getNotificationCount(true))
            } catch (e: Exception) {
                notificationCount.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchScholarshipTest() {
        viewModelScope.launch {
            try {
                val test = testBookSelectRepo.studentApi.getScholarshipTest(servesFrom = if (isSkillCourse) "skill" else "select")
                // A null answer changes nothing; a test replaces the row of its class or goes
                // first.
                if (test != null) replaceItem(test)
            } catch (e: Exception) {
                // the landing list stays as it is without the scholarship card
            }
        }
    }

    fun fetchStudentEmi() {
        viewModelScope.launch {
            try {
                val pending = testBookSelectRepo.studentApi.getPendingEmi(isSkillCourse = isSkillCourse)
                // Only the first pending instalment gets a card; null or empty details add none.
                pending.details?.firstOrNull()?.let { replaceItem(it) }
            } catch (e: Exception) {
                // no pending-instalment card without an answer
            }
        }
    }

    /** Drops the pending-instalment card the user dismissed. */
    fun removeInstalment(instalmentId: String) {
        // Matches by type and id, so other cards and other instalments stay.
        displayItems.removeAll { it is com.dornerio.tbapp.models.payment.instalment.InstalmentDetails && it._id == instalmentId }
        displayResult.value = RequestResult.Success(displayItems)
        dashboardResult.value = RequestResult.Success(displayItems)
    }

    // Puts a card in place of the one of its type, or first when there is none.
    private fun replaceItem(item: Any) {
        // Matches by exact runtime class, not subclass or id. Example: [A, B] with a new A becomes
        // [new A, B]; with a new C it becomes [C, A, B].
        val index = displayItems.indexOfFirst { it.javaClass == item.javaClass }
        if (index >= 0) displayItems[index] = item else displayItems.add(0, item)
        displayResult.value = RequestResult.Success(displayItems)
        dashboardResult.value = RequestResult.Success(displayItems)
    }

    fun selectScheduleDate(date: DailyScheduleDate, fromModuleList: Boolean) {
        // Edits the shown date rows in place, selecting only the one whose date equals the tapped
        // one; nothing is republished.
        displayItems.filterIsInstance<DailyScheduleDate>().forEach { it.isSelected = it.date == date.date }
        // Set again because the tapped date may not be one of the shown rows.
        date.isSelected = true
        date.fromModuleList = fromModuleList
    }

    fun fetchSchedulesForDate(date: DailyScheduleDate, fromModuleList: Boolean, showLoading: Boolean) {
        if (showLoading) loadingFlag.value = true
        viewModelScope.launch {
            try {
                val startDate = testBookSelectRepo.formatDate(com.dornerio.tbapp.libs.DateUtils2.startOfDay(date.date))
                val endDate = testBookSelectRepo.formatDate(com.dornerio.tbapp.libs.DateUtils2.endOfDay(date.date))
                // The day's bounds come from startOfDay and endOfDay, formatted by the repo before
                // the request.
                val schedule = testBookSelectRepo.getStudentsRepo().getDailySchedule(startDate, endDate, true, isSkillCourse)
                replaceItem(schedule)
            } catch (e: Exception) {
                // A failed schedule load reports Error on displayResult, the channel of the whole
                // list.
                displayResult.value = RequestResult.Error(e)
            }
            // Runs after success and failure alike, so the flag clears even when showLoading was
            // false.
            loadingFlag.value = false
        }
    }

    fun onViewMoreClicked(item: DailyScheduleViewMoreItem) {
        clickTagState.value = item
    }

    fun onTargetSuperGroupClick(item: Any, first: Any?, second: Any?) {
        clickTagState.value = item
    }

    fun onSuperGroupClicked(item: Any, itemPosition: Int, viewType: Int) {
        clickTagState.value = item
    }

    /** Marks the lesson's reminder on the server and reports the lesson with its new flag. */
    fun setReminder(context: Context, lesson: Lesson) = updateReminder(lesson, lessonResult)

    fun updateLessonReminder(context: Context, lesson: Lesson) = updateReminder(lesson, lessonReminderResult)

    /**
     * Both reminder methods share this; they differ only in which LiveData receives Loading,
     * Success or Error.
     */
    private fun updateReminder(lesson: Lesson, result: MutableLiveData<RequestResult<Lesson>>) {
        viewModelScope.launch {
            result.value = RequestResult.Loading(lesson)
            try {
                val body = ViewUtils.createRequestBody(ViewUtils.createReminderPayload(lesson._id, lesson.mcSeriesId))
                val response = reminderRepository.createReminder(body)
                // The lesson is changed in place: the flag is true only when a response came back
                // with success true and its flag true; a null response clears it.
                lesson.reminderFlag = response?.success == true && response.details.reminderFlag
                result.value = RequestResult.Success(lesson)
            } catch (e: Exception) {
                result.value = RequestResult.Error(e)
            }
        }
    }

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // Stored before the LiveData are set, so observers reading getSelvoLiaLiveData see the
        // clicked module.
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        // The module type goes out on three LiveData at once, so an observer of any of them sees
        // the same value.
        moduleClicked.value = selvoLiaDashboardModuleBundle.moduleType
        selectedItemId.value = selvoLiaDashboardModuleBundle.moduleType
        clickTagState.value = selvoLiaDashboardModuleBundle.moduleType
    }

    override fun onViewMoreItemViewTypeClicked() {
        showMoreMiniCourses()
    }

    override fun onScheduleCtaClicked() {
        // Sends the course id of the last clicked module, or the default bundle's value before any
        // click.
        rescheduleInfo.value = selvoLiaLiveData.courseId
    }

    override fun onLessonModuleClicked(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle) {
        lessonSubModuleClicked.value = lessonSubModuleClickedBundle
    }

    override fun onSuperGroupSelected(superGroup: MCSuperGroup, position: Int) {
        selectedSuperGroup.value = superGroup
    }

    override fun onLessonSelected(selectedLesson: Lesson) {
        // lessonResult is also where setReminder reports, so its observer receives both kinds of
        // update.
        lessonResult.value = RequestResult.Success(selectedLesson)
    }

    /** A category tab of the program card: its whole category replaces the last program card in the list. */
    override fun onCategorySelected(item: CategoryItem, position: Int, productId: String) {
        viewModelScope.launch {
            try {
                val container = testBookSelectRepo.getProgramContainer(item.id, 0, 1000, isSkillCourse, "SelectPage", "")
                // The new container replaces the last program card in both lists, so later paging
                // and showMoreMiniCourses keep it; with no such card a list stays unchanged, yet
                // Success is still published.
                val index = displayItems.indexOfLast { it is ProgramCardContainer }
                if (index >= 0) displayItems[index] = container
                val itemIndex = items.indexOfLast { it is ProgramCardContainer }
                if (itemIndex >= 0) items[itemIndex] = container
                displayResult.value = RequestResult.Success(displayItems)
            } catch (e: Exception) {
                displayResult.value = RequestResult.Error(e)
            }
        }
    }

    /** Opens the NPS form: the select pages observe these params. */
    override fun startNps(params: NPSStartParams) {
        npsStartParams.value = params
    }

    /** The NPS card was closed: it is reported seen once per page. */
    override fun dismissNps(type: String) {
        // npsSeen is set before the request, so a failed post is not retried on a later dismiss.
        if (npsSeen) return
        npsSeen = true
        viewModelScope.launch {
            try {
                npsRepo.postNPSSeen(type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
