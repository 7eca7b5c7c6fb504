/*
 * Backs a masterclass series screen by loading series details, enrolling or unenrolling the user,
 * paging lessons, toggling lesson reminders and sending analytics events. getSeriesDetails stores
 * the series and fills the productId, target and superGroup strings, which buildSeriesEvent and
 * buildSeriesJoinedAttributes read later. seriesId must be set before enrollUser or fetchLessons
 * is called. A lesson tap from the listener goes to setReminder, which posts Loading and then
 * Success or Error to lessonResult, and may post showPopUp and launch updateWeldeZo.
 */
package app.masterclass2

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import kotlinx.coroutines.launch

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledReqModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.MasterclassRepository
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo

import app.analytics.events.MasterclassRemindMeClickedEvent
import app.analytics.events3.MasterclassSeriesJoinedEvent
import app.analytics.DetailPageText
import app.analytics.QuestionTextState
import app.api.MasterclassListener
import androidx.paging.PagingData
import app.paging.toLiveData

import com.google.gson.JsonObject

class SeriesViewModel(
    val repo: MasterclassRepository,
) : ViewModel(), MasterclassListener {
    /**
     * Built lazily, so the repo is created only when setReminder first runs.
     */
    private val weldeZoRepo by lazy { WeldeZoRepo() }

    /**
     * enrollUser emits nothing while this is null, and fetchLessons asserts it is non-null.
     */
    val seriesId = MutableLiveData<String>()

    val weldeZoStatus = MutableLiveData<Boolean>()

    /**
     * Set only by a successful getSeriesDetails and cleared on failure; while it is null,
     * buildSeriesEvent falls back to "NA".
     */
    private var series: MasterclassSeries? = null

    // region for series page events
    var title = MutableLiveData<String>()
    /**
     * These strings stay empty until getSeriesDetails fills them from the first targetSuperGroup
     * and target entries.
     */
    var productId = ""
    var productName = ""
    var superGroupId = ""
    var superGroup = ""
    var target = ""
    var targetId = ""

    // endregion

    private var _lessonResult = MutableLiveData<RequestResult<Lesson>>()
    /**
     * Only setReminder posts to the backing field.
     */
    val lessonResult: LiveData<RequestResult<Lesson>> get() = _lessonResult

    /**
     * Starts null. After a successful remind call it holds the popup flag, the lesson name and the
     * subscribing flag.
     */
    var showPopUp: MutableLiveData<WhatsappTextTriple> = MutableLiveData(null)

    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {
    }

    /**
     * Selecting a lesson toggles its reminder directly.
     */
    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    /**
     * The liveData block runs once it is observed, and each call makes a new request with its own
     * LiveData.
     */
    fun enrollUser(enroll: Boolean): LiveData<RequestResult<Boolean>> = liveData {
        // Returns without emitting, so the observer receives no value at all.
        if (seriesId.value == null) return@liveData
        emit(RequestResult.Loading(null))
        val jsonObject = JsonObject()
        jsonObject.addProperty("enroll", enroll)
        jsonObject.addProperty("unroll", !enroll)

        // unroll is always the opposite of enroll, so enroll=false sends unroll=true.
        val requestOption = EnrolledReqModel(enroll = enroll, unroll = !enroll, isAutoEnroll = false)
        try {
            val response = repo.enrollUser(seriesId.value!!, requestOption)
            if (response.success) {
                emit(RequestResult.Success(true))
            } else {
                emit(RequestResult.Error(Exception("")))
            }
        } catch (exception: Exception) {
            // The caught exception is kept as the cause of the emitted error.
            emit(RequestResult.Error(Exception(exception)))
        }
    }

    /**
     * Each call builds a new pager, and forceRefresh is passed through as skillCourse. cachedIn
     * keeps the loaded pages for as long as viewModelScope lives.
     */
    fun fetchLessons(type: String, forceRefresh: Boolean): LiveData<PagingData<Any>> {
        val seriesWithFilterAndSearch = repo.getMasterclassPager(
            masterclassId = seriesId.value!!,
            type = type,
            skillCourse = forceRefresh,
        )
        return seriesWithFilterAndSearch.cachedIn(viewModelScope)
    }

    /**
     * getSeriesDetails also overwrites productId, so whichever call runs last wins.
     */
    fun setProductIdValue(value: String) {
        productId = value
    }

    /**
     * The series id fills the title and button text, and the series title fills the body and
     * iconUrl. The footer is set only when the first target has a non-empty title.
     */
    fun buildSeriesEvent(): QuestionTextState {
        val state = QuestionTextState()
        state.titleText = series?._id ?: "NA"
        state.bodyText = series?.properties?.title ?: "NA"
        state.buttonText = series?._id ?: "NA"
        state.iconUrl = series?.properties?.title ?: "NA"
        state.subtitleText = "Masterseries Explore"
        series?.properties?.target?.let {
            if (it.isNotEmpty() && !it[0].title.isNullOrEmpty()) {
                state.footerText = it[0].title!!
            }
        }
        return state
    }

    /**
     * A success fills series and the analytics strings, so call this before trackSeriesJoined.
     */
    fun getSeriesDetails(mid: String): LiveData<RequestResult<SeriesDetailsModel>> = liveData {
        try {
            val response = repo.getSeriesDetails(mid)
            if (response.success) {
                series = response.details.masterclassSeries
                // A null _id or title throws here. The catch below then emits Error and clears
                // series and title, even though series was just assigned.
                productId = response.details.masterclassSeries._id!!
                title.value = response.details.masterclassSeries.properties.title
                productName = response.details.masterclassSeries.properties.title!!
                // getOrNull(0) gives "" when the list is null or empty.
                superGroupId = response.details.masterclassSeries.properties.targetSuperGroup?.getOrNull(0)?._id ?: ""
                superGroup = response.details.masterclassSeries.properties.targetSuperGroup?.getOrNull(0)?.title ?: ""
                targetId = response.details.masterclassSeries.properties.target?.getOrNull(0)?._id ?: ""
                target = response.details.masterclassSeries.properties.target?.getOrNull(0)?.title ?: ""
                emit(RequestResult.Success(response))
            } else {
                // Only title and series are cleared; productId and the other strings keep their
                // earlier values.
                emit(RequestResult.Error(Exception("Exception")))
                // drop stale series data when loading fails
                title.value = null
                series = null
            }
        } catch (exception: Exception) {
            emit(RequestResult.Error(exception))
            title.value = null
            series = null
        }
    }

    // region for analytic events
    fun trackSeriesJoined(activityContext: Context?) {
        // With a null context no event is sent.
        activityContext?.let {
            AnalyticsRouter.trackEvent(
                MasterclassSeriesJoinedEvent(buildSeriesJoinedAttributes()),
                activityContext,
            )
        }
    }

    /**
     * Before a successful getSeriesDetails, every copied field is an empty string.
     */
    private fun buildSeriesJoinedAttributes(): MasterclassSeriesJoinedEventAttributes {
        val attr = MasterclassSeriesJoinedEventAttributes()
        attr.productID = productId
        attr.productName = productName
        attr.screen = "Masterseries Explore"
        attr.target = target
        attr.targetID = targetId
        attr.superGroupID = superGroupId
        attr.superGroup = superGroup
        return attr
    }

    /**
     * Reads updatedLesson.reminderFlag, so call this after setReminder has updated it.
     */
    fun trackLessonReminder(context: Context, updatedLesson: Lesson) {
        AnalyticsRouter.trackEvent(
            MasterclassRemindMeClickedEvent(
                buildLessonAnalytics(
                    updatedLesson,
                ),
            ),
            context,
        )
    }

    private fun buildLessonAnalytics(lesson: Lesson): DetailPageText {
        val state = DetailPageText()
        state.tagline = lesson.mcSeriesId ?: "NA"
        state.badge = lesson.mcSeriesName ?: "NA"
        state.heroImage = lesson._id ?: "NA"
        state.price = lesson.properties.name ?: "NA"
        state.discount = "Masterseries Explore"
        // reminderFlag true gives "Reminder set", and false gives "Reminder reset".
        state.headline = if (lesson.reminderFlag) "Reminder set" else "Reminder reset"
        lesson.properties.targets?.let {
            if (it.isNotEmpty() && !it[0].title.isNullOrEmpty()) {
                state.caption = it[0].title!!
            }
        }
        return state
    }

    fun setReminder(item: Lesson) {
        viewModelScope.launch {
            _lessonResult.postValue(RequestResult.Loading(null))

            // All three flags are read before the network call and stay fixed for this request.
            val weldeZo = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
            val shouldShowWAPopUp = weldeZoRepo.getMasterclassWAPopUpStatusFromSharedPrefs()
            val mobileNumberVerified = weldeZoRepo.getMobileVerifiedFromSharedPrefs()

            val request = ViewUtils.toRequestBody(ViewUtils.buildRemindMeRequest(item._id, item.mcSeriesId))
            try {
                // A null response or success=false both yield reminderStatus false.
                val reminderStatus = repo.remindMe(request)?.let {
                    if (it.success) {
                        val response = it.details
                        // Example: popup status true, reminderFlag false, weldeZo false and
                        // verified true give showWAPopup true and isSubscribing false. With
                        // weldeZo true instead, they give false and true.
                        val showWAPopup = shouldShowWAPopUp && !item.reminderFlag && !weldeZo && mobileNumberVerified
                        val isSubscribing = (!shouldShowWAPopUp || weldeZo) && !item.reminderFlag && mobileNumberVerified
                        showPopUp.postValue(WhatsappTextTriple(showWAPopup, item.properties.name, isSubscribing))
                        // Runs only for a verified user who has not opted in and is setting a new
                        // reminder. The update is launched and not awaited.
                        if (weldeZo == false && !item.reminderFlag && mobileNumberVerified) {
                            updateWeldeZo(true)
                        }
                        response.reminderFlag
                    } else {
                        false
                    }
                } ?: false
                // Mutates the passed Lesson in place and posts that same instance.
                item.reminderFlag = reminderStatus
                _lessonResult.postValue(RequestResult.Success(item))
            } catch (exception: java.lang.Exception) {
                // On an exception, item.reminderFlag keeps its old value.
                _lessonResult.postValue(RequestResult.Error(exception))
            }
        }
    }

    private fun updateWeldeZo(isOpIn: Boolean) {
        viewModelScope.launch {
            // Launched separately, so setReminder does not wait for this to finish.
            weldeZoRepo.updateWeldeZo(isOpIn)
        }
    }
}
