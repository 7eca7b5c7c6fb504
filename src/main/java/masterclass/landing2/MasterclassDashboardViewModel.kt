/*
 * Holds the state of a masterclass dashboard screen in LiveData fields and fills it from use cases
 * launched in viewModelScope. The groups list gives each group its own LessonsUiState. Selecting a
 * group marks it loading, then requests lessons from now to the end of the next day, and the flow
 * results go to collector objects built with this instance. Reminder toggles send the lesson's
 * current flag to RemindMeUseCase. On success they write the returned flag into the matching
 * lesson, post an analytics event and may raise a WhatsApp pop-up. The deep-link checks post a
 * landing bundle or null for the screen to observe.
 */
package masterclass.landing2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.DetailPageText
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import app.masterclass.dashboard.LessonsUiState
import app.masterclass.remind.DashboardLessonsUseCase
import app.masterclass.remind.GetGoalIdInfoUseCase
import app.masterclass.remind.GetGroupingTagInfoUseCase
import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.masterclass.remind.GetMasterclassLessonsByGoalIdUseCase
import app.masterclass.remind.GetMasterclassRecentLessonUseCase
import app.masterclass.remind.GetSeriesTitleUseCase
import app.masterclass.remind.RemindMeUseCase
import app.masterclass.remind.SetSelectedGroupTagIDUseCase
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import app.ui3.Event2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Fields marked internal are visible across the module, so objects handed this instance, such as
 * the flow collectors, can read or post them; private fields are reachable only inside this class.
 */
class MasterclassDashboardViewModel(
    internal val getGroupingTagInfoUseCase: GetGroupingTagInfoUseCase,
    internal val getGoalIdInfoUseCase: GetGoalIdInfoUseCase,
    internal val getMasterclassGroupingsUseCase: GetMasterclassGroupingsUseCase,
    internal val getMasterclassLessonsByGroupTagIDForDashboardUseCase: DashboardLessonsUseCase,
    internal val getMasterclassLessonsByGoalIDUseCase: GetMasterclassLessonsByGoalIdUseCase,
    internal val setUnsetRemindMeUseCase: RemindMeUseCase,
    private val getCurrentGroupTagUseCase: GetSeriesTitleUseCase,
    internal val setSelectedGroupTagIDUseCase: SetSelectedGroupTagIDUseCase,
    internal val getMasterclassRecentLessonUseCase: GetMasterclassRecentLessonUseCase,
) : ViewModel() {
    // Store all groups and their lessons
    internal val _groupsWithLessons = MutableLiveData<List<MasterclassDashboardGroupWithLesson>>(emptyList())
    // Track which group is selected
    private val _selectedGroupIndex = MutableLiveData<Int?>(null)
    // Grouping tags
    internal val _groupingTags = MutableLiveData<List<MasterclassGroupingTag>>(emptyList())
    // Landing bundle
    internal val _landingBundle = MutableLiveData<MasterclassLandingBundle?>(null)
    // Analytics events
    private val _analyticsEvent = MutableLiveData<Any?>()

    // Recent lesson
    internal val _recentLesson = MutableLiveData<MasterclassLessonItem?>(null)

    // Selected group tag
    internal var _selectedGroupTag = MutableLiveData<MasterclassGroupingTag?>(null)

    /**
     * Used by the group-lesson reminder path; since LiveData keeps its last value, any new
     * observer receives the latest triple again until something posts null.
     */
    val showPopUp: MutableLiveData<WhatsappTextTriple?> = MutableLiveData<WhatsappTextTriple?>(null)

    /**
     * Has no initial value, so it reads null until the goal-ID lesson load or a super-lesson
     * reminder posts a state; it is separate from the per-group states inside _groupsWithLessons.
     */
    internal val _lessonsUiState = MutableLiveData<LessonsUiState?>()

    /**
     * Used by the super-lesson reminder path instead of showPopUp; each pop-up request is wrapped
     * in a new Event2.
     */
    val whatsappPopUpEvent : MutableLiveData <Event2<WhatsappTextTriple>?> = MutableLiveData<Event2<WhatsappTextTriple>?>(null)


    /**
     * Built on first access, which happens in the reminder flows or updateWeldeZo.
     */
    internal val weldeZoRepo: WeldeZoRepo by lazy { WeldeZoRepo() }

    /**
     * Mutates the lesson object inside the group's current state in place and reposts the same
     * list instance; LiveData notifies observers on every post, even when the reference is
     * unchanged.
     */
    internal fun updateGroupLessonReminder(
        groupIndex: Int,
        lessonItem: MasterclassUILessonItem,
        lessonIndex: Int,
        updatedFlag: Boolean,
    ) {
        val groups = _groupsWithLessons.value ?: emptyList()
        // A groupIndex at or past the end skips everything, analytics included; a lessonIndex that
        // is out of range still sends analytics and reposts the list, but changes no flag.
        if (groupIndex < groups.size) {
            // Taken from the passed item, which still holds the value from before the request, so
            // the event headline reflects the flag before the toggle.
            val oldFlag = lessonItem.reminderFlag ?: false
            // A null group id or title becomes "", and the two values land in the event's ctaLabel
            // and ctaUrl fields.
            val groupId = groups[groupIndex]._id ?: ""
            val groupTitle = groups[groupIndex].title ?: ""
            trackReminderEvent(lessonItem, oldFlag, groupId, groupTitle)
            val currentState = groups[groupIndex].lessonsUiState
            val lesson = currentState?.lessons?.getOrNull(lessonIndex)
            lesson?.reminderFlag = updatedFlag
            groups[groupIndex].lessonsUiState = currentState
            _groupsWithLessons.postValue(groups)
        }
    }

    /**
     * Same update as the group variant, but the lesson is found in the single _lessonsUiState.
     * Example with 3 lessons: lessonIndex 2 updates the third lesson, while lessonIndex 3 fails
     * the check and does nothing. A null state gives a bound of 0, so nothing happens.
     */
    internal fun updateSuperLessonReminder(
        groupIndex: Int,
        lessonItem: MasterclassUILessonItem,
        lessonIndex: Int,
        updatedFlag: Boolean,
        goalId: String,
    ) {
        val currentState = _lessonsUiState.value
        // The bound check uses lessonIndex, the same index the lesson is looked up by.
        if (lessonIndex < (currentState?.lessons?.size ?: 0)) {
            val oldFlag = lessonItem.reminderFlag ?: false
            // No group id or title applies here, so those fields are empty and the goal id is
            // carried in the event's legal field.
            trackReminderEvent(lessonItem, oldFlag, "", "", goalId)
            val lesson = currentState?.lessons?.getOrNull(lessonIndex)
            lesson?.reminderFlag = updatedFlag
            currentState?.let {
                _lessonsUiState.postValue(it)
            }
        }
    }

    /**
     * Maps lesson fields onto a DetailPageText, with each null replaced by "NA". For example, a
     * lesson with no mcSeriesName gives a badge of "NA". The headline is "Reminder set" when
     * oldFlag is true and "Reminder reset" otherwise.
     */
    private fun trackReminderEvent(
        lessonItem: MasterclassUILessonItem,
        oldFlag: Boolean,
        ctaLabel: String,
        ctaUrl: String,
        legal: String = "",
    ) {
        val detailPageEvent = DetailPageText()
        detailPageEvent.tagline = lessonItem.mcSeriesId ?: "NA"
        detailPageEvent.badge = lessonItem.mcSeriesName ?: "NA"
        detailPageEvent.heroImage = lessonItem.lessonId ?: "NA"
        detailPageEvent.price = lessonItem.lessonName ?: "NA"
        detailPageEvent.discount = "SuperPurchasedExplore"
        detailPageEvent.headline = if (oldFlag) "Reminder set" else "Reminder reset"
        detailPageEvent.ctaUrl = ctaUrl
        detailPageEvent.ctaLabel = ctaLabel
        detailPageEvent.legal = legal
        postAnalyticsEvent(detailPageEvent)
    }

    /**
     * postValue lets this run off the main thread, but several posts made before the main thread
     * handles them collapse, so only the last one is delivered.
     */
    private fun postAnalyticsEvent(event: Any) {
        _analyticsEvent.postValue(event)
    }

    /**
     * Fire and forget: the result is not observed, and the job is cancelled if the view model is
     * cleared first.
     */
    internal fun updateWeldeZo(updatedFlag: Boolean) {
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(updatedFlag)
        }
    }

    fun getGroupingTags(): LiveData<List<MasterclassGroupingTag>> {
        return _groupingTags
    }

    fun getGroupsWithLessons(): LiveData<List<MasterclassDashboardGroupWithLesson>> = _groupsWithLessons

    fun getAnalyticsEvent(): LiveData<Any?> = _analyticsEvent

    fun setLandingBundle(bundle: MasterclassLandingBundle?) {
        _landingBundle.postValue(bundle)
    }

    fun setRecentLesson(lesson: MasterclassLessonItem?) {
        _recentLesson.postValue(lesson)
    }

    fun loadLessonsForGroupTag(groupTagId: String) {
        // The block is an object built from the tag id and this view model, and it runs as the
        // coroutine body.
        viewModelScope.launch(block = SetSelectedGroupTagIdCoroutine(groupTagId, this))
    }

    fun setUnsetRemindMeForLesson(lessonItem : MasterclassUILessonItem ,lessonIndex : Int, groupIndex : Int){
        viewModelScope.launch {
            // Both preference values are read before the id checks, so they reflect the state at
            // the time of the request.
            val isGlobalWABannerOptInFromSharedPrefs = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
            val isMobileVerifiedFromSharedPrefs = weldeZoRepo.getMobileVerifiedFromSharedPrefs()
            val lessonId = lessonItem.lessonId
            // A missing lesson or series id ends the coroutine without any request, analytics or
            // UI change.
            if(lessonId.isNullOrEmpty()) return@launch
            val mcSeriesId = lessonItem.mcSeriesId
            if(mcSeriesId.isNullOrEmpty()) return@launch
            // Sends the current flag, so the use case receives the state being toggled away from;
            // a null flag counts as false.
            val isReminderSet = lessonItem.reminderFlag == true
            val result = setUnsetRemindMeUseCase.setRemindMe(
                batchId = lessonId,
                seriesId = mcSeriesId,
                isRemindMeActive = isReminderSet
            )
            // A non-success result leaves the lesson state, analytics and pop-up untouched.
            if(result is RequestResult.Success){
                val updatedFlag = result.data.details.reminderFlag as Boolean
                updateGroupLessonReminder(
                    groupIndex =  groupIndex,
                    lessonItem = lessonItem,
                    lessonIndex = lessonIndex,
                    updatedFlag = updatedFlag,
                )
                // The pop-up is posted whenever the reminder ends up on. shouldShowPopUp carries
                // the mobile-verified flag, so an unverified user still gets a triple, with false
                // in that field.
                if(updatedFlag){
                    showPopUp.postValue(WhatsappTextTriple(
                        shouldShowPopUp = isMobileVerifiedFromSharedPrefs,
                        assetName = lessonItem.lessonName,
                        directlySendText = false,
                    ))
                    // Opt-in is pushed only for a verified user who has not opted in yet; for
                    // example, verified and already opted in means no call.
                    if(!isGlobalWABannerOptInFromSharedPrefs && isMobileVerifiedFromSharedPrefs)
                        updateWeldeZo(true)
                }
            }
        }
    }

    /**
     * Mirrors setUnsetRemindMeForLesson, but updates the goal-level _lessonsUiState and raises the
     * pop-up through whatsappPopUpEvent.
     */
    fun setUnsetRemindMeForSuperLesson(lessonItem : MasterclassUILessonItem ,lessonIndex : Int, groupIndex : Int ,goalID : String){
        viewModelScope.launch {
            val isGlobalWABannerOptInFromSharedPrefs = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
            val isMobileVerifiedFromSharedPrefs = weldeZoRepo.getMobileVerifiedFromSharedPrefs()
            val lessonId = lessonItem.lessonId
            if(lessonId.isNullOrEmpty()) return@launch
            val mcSeriesId = lessonItem.mcSeriesId
            if(mcSeriesId.isNullOrEmpty()) return@launch
            val isReminderSet = lessonItem.reminderFlag == true
            val result = setUnsetRemindMeUseCase.setRemindMe(
                batchId = lessonId,
                seriesId = mcSeriesId,
                isRemindMeActive = isReminderSet
            )
            if(result is RequestResult.Success){
                val updatedFlag = result.data.details.reminderFlag as Boolean
                updateSuperLessonReminder(
                    groupIndex =  groupIndex,
                    lessonItem = lessonItem,
                    lessonIndex = lessonIndex,
                    updatedFlag = updatedFlag,
                    goalId = goalID
                )
                if(updatedFlag){
                    whatsappPopUpEvent.postValue(
                    Event2(WhatsappTextTriple(
                            shouldShowPopUp = isMobileVerifiedFromSharedPrefs,
                            assetName = lessonItem.lessonName,
                            directlySendText = false,
                        ))
                    )
                    if(!isGlobalWABannerOptInFromSharedPrefs && isMobileVerifiedFromSharedPrefs)
                        updateWeldeZo(true)
                }
            }
        }
    }

    fun validateMasterclassGroupingTag(
        groupTagID: String,
        groupingTags: ArrayList<MasterclassGroupingTag>?,
        productId: String?,
        isDeeplink: Boolean,
    ) {
        viewModelScope.launch {
            val result = getGroupingTagInfoUseCase.invoke(groupTagID)
            // A Success holding false, or an Error, posts null. A result of any other
            // RequestResult type posts nothing, so the bundle keeps its previous value.
            if (result is RequestResult.Success) {
                val isCategory = result.data
                if (isCategory as Boolean) {
                    // The bundle selects the validated tag and carries the caller's tag list;
                    // openedFrom is fixed to "Deeplink".
                    val masterclassLandingBundle =
                        MasterclassLandingBundle(
                            selectedGroupTagId = groupTagID,
                            groupsList = groupingTags,
                            openedFrom = "Deeplink",
                        )
                    _landingBundle.postValue(masterclassLandingBundle)
                } else {
                    _landingBundle.postValue(null)
                }
            } else if (result is RequestResult.Error) {
                result.exception.printStackTrace()
                _landingBundle.postValue(null)
            }
        }
    }

    fun validatePostPurchaseMasterclassGoalID(
        goalID: String,
        groupingTags: ArrayList<MasterclassGroupingTag>?,
        productId: String?,
        isDeeplink: Boolean,
    ){
        viewModelScope.launch {
            val result = getGoalIdInfoUseCase.invoke(goalID)
            if(result is RequestResult.Success){
                val isValidGoalId = result.data
                // Both conditions must hold: the server must accept the goal id and AppPrefs must
                // record the goal as purchased; the prefs check runs only after the server says
                // valid.
                if(isValidGoalId as Boolean && AppPrefs.isGoalPurchased(goalID)){
                    val masterclassLandingBundle = MasterclassLandingBundle(
                        goalId = goalID,
                        groupsList = groupingTags,
                        selectedGroupTagId = "",
                        openedFrom = "Deeplink",
                    )
                    _landingBundle.postValue(masterclassLandingBundle)
                }
                else{
                    _landingBundle.postValue(null)
                }
            }else if (result is RequestResult.Error) {
                result.exception.printStackTrace()
                _landingBundle.postValue(null)
            }
        }
    }

    /**
     * Acts only when the group at index exists and its state is loading, for example a group
     * placed in the list with isLoading true before its lessons arrive. An out-of-range index, or
     * a group that is not loading, changes nothing.
     */
    fun selectGroupAt(index: Int) {
        val groups = _groupsWithLessons.value ?: emptyList()
        val group = groups.getOrNull(index)
        val currentUiState = group?.lessonsUiState
        val isLoading = currentUiState?.isLoading == true
        if (isLoading) {
            _selectedGroupIndex.value = index
            // A null id becomes "", and the lookup in getLessonsByMasterclassGroupTagID then
            // matches only a group whose id is exactly "", otherwise it returns early.
            val groupTagId = groups[index]._id ?: ""
            getLessonsByMasterclassGroupTagID(groupTagId)
        }
    }

    fun getCurrentGroupTagId() = getCurrentGroupTagUseCase.getSeriesTitle()

    fun getSelectedGroupIndex(): LiveData<Int?> = _selectedGroupIndex

    fun getLessonsUiState2(): LiveData<LessonsUiState?> = _lessonsUiState

    /**
     * The match is case-sensitive and takes the first tag whose title contains "For You"; it
     * returns null when no tags are loaded or none match.
     */
    fun findForYouTag() = getGroupingTags().value?.firstOrNull { tag -> tag.title.contains("For You") }

    fun getSelectedGroupTag(): LiveData<MasterclassGroupingTag?> = _selectedGroupTag

    fun getLandingBundle(): LiveData<MasterclassLandingBundle?> = _landingBundle

    /**
     * Window example: a call at 14:30 on day D requests from D at 14:30 to the end of D+1, where
     * the end is DateUtils2.endOfDay. Adding to DAY_OF_YEAR rolls over into the next year when
     * needed.
     */
    fun getLessonsByMasterclassGoalID(goalID: String) {
        // Lessons from now until the end of the next day
        val todayCalendar = Calendar.getInstance()
        val toDate = Date()
        todayCalendar.time = toDate
        val todayIso = DateUtils2.toRfc3339(todayCalendar.time)
        todayCalendar.add(Calendar.DAY_OF_YEAR, 1)
        val nextDayEndIso = DateUtils2.toRfc3339(DateUtils2.endOfDay(todayCalendar.time))
        viewModelScope.launch {
            try {
                val lessonsFlow = getMasterclassLessonsByGoalIDUseCase.invoke(goalId = goalID, startDate = todayIso, endDate = nextDayEndIso)
                lessonsFlow.collect(GroupResultCollector(this@MasterclassDashboardViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the use case or the collection replaces the goal-level state
                // with one built from the exception message.
                _lessonsUiState.postValue(LessonsUiState(null, e.message))
            }
        }
    }

    fun getLessonsByMasterclassGroupTagID(groupTagID: String) {
        // Lessons from now until the end of the next day
        val todayCalendar = Calendar.getInstance()
        val toDate = Date()
        todayCalendar.time = toDate
        val todayIso = DateUtils2.toRfc3339(todayCalendar.time)
        todayCalendar.add(Calendar.DAY_OF_YEAR, 1)
        val nextDayEndIso = DateUtils2.toRfc3339(DateUtils2.endOfDay(todayCalendar.time))
        val currentGroups = _groupsWithLessons.value ?: emptyList()
        // The collector and the catch block both work on this list and index as captured now, not
        // on whatever list is posted later.
        val groupIndex = currentGroups.indexOfFirst { it._id == groupTagID }
        // indexOfFirst returns -1 when no group has this id; no request starts in that case.
        if (groupIndex < 0) return
        // setValue must run on the main thread, so this method has to be called from there.
        _selectedGroupIndex.value = groupIndex
        // The group is marked loading before the request starts, so selectGroupAt treats it as in
        // progress.
        currentGroups[groupIndex].lessonsUiState = LessonsUiState(isLoading = true)
        _groupsWithLessons.postValue(currentGroups)

        viewModelScope.launch {
            try {
                val lessonsFlow = getMasterclassLessonsByGroupTagIDForDashboardUseCase.getDashboardLessonsByGroupTagId(groupTagId = groupTagID, fromDate = todayIso, toDate = nextDayEndIso)
                lessonsFlow.collect(LessonsResultCollector(currentGroups, groupIndex, this@MasterclassDashboardViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
                val currentGroup = currentGroups[groupIndex]
                val message = e.message
                // On failure only this group's state changes, to not loading with the exception
                // message, and the captured list is reposted.
                currentGroup.lessonsUiState = LessonsUiState(error = message, isLoading = false)
                _groupsWithLessons.postValue(currentGroups)
            }
        }
    }

    fun getMasterclassGroupings(shouldShowLoader: Boolean) {
        viewModelScope.launch {
            try {
                // shouldShowLoader is passed both to the use case and to the collector.
                val result =  getMasterclassGroupingsUseCase.invoke(shouldShowLoader)
                result.collect(GroupsResultCollector(shouldShowLoader, this@MasterclassDashboardViewModel))
            }
            catch (e: Exception){
                e.printStackTrace()
                // When no loader was requested, a failure clears the groups so the screen does not
                // keep stale ones.
                if (!shouldShowLoader) {
                    _groupsWithLessons.setValue(emptyList())
                }
                // Existing tags survive a failure; only a null or empty value is reset to an empty
                // list, which also notifies observers.
                if (_groupingTags.value.isNullOrEmpty()) {
                    _groupingTags.setValue(emptyList())
                }
            }
        }
    }

    /**
     * Returns a new ArrayList, so callers such as landing bundles can change the list without
     * touching the LiveData value; elements are shared, not copied, and the result is null only if
     * the value is null.
     */
    fun copyGroupingTags(): ArrayList<MasterclassGroupingTag>? {
        return _groupingTags.value?.let { tags ->
            ArrayList(tags)
        }
    }

    fun getRecentLesson(): LiveData<MasterclassLessonItem?> = _recentLesson

    fun getMasterclassRecentVideoByMasterclassSeriesID(mcSeriesID: String) {
        viewModelScope.launch {
            // Offset 0 with a page size of 1 asks for just the most recent lesson.
            val paginationOffset = 0
            val paginationSize = 1
            when (
                val posterResponse =
                    getMasterclassRecentLessonUseCase.invoke(
                        mcSeriesID,
                        paginationOffset,
                        paginationSize,
                    )
            ) {
                is RequestResult.Success -> {
                    val data = posterResponse.data
                    // A null list clears the recent lesson as well; any result other than Success
                    // or Error keeps the current value.
                    if (data != null) {
                        val recentLesson = data.getOrNull(0)
                        // A success with an empty list clears the recent lesson.
                        _recentLesson.postValue(recentLesson)
                    } else {
                        _recentLesson.postValue(null)
                    }
                }
                is RequestResult.Error -> {
                    posterResponse.exception.printStackTrace()
                    _recentLesson.postValue(null)
                }
                else -> {}
            }
        }
    }
}
