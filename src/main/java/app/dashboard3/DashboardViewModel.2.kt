package app.dashboard3

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.api.MasterclassListener
import app.dashboard.DashboardRepository
import app.dashboard.NordaRelRepo
import app.helper.SingleLiveEvent
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import app.feedback.nps.NPSNavigator
import app.presuper.EventAttributes
import app.presuper.PreSyriLinTracker
import app.module.ModuleClickListener
import app.live.LiveCoachingListener
import examscreen.OnItemActionListener
import allcourses.adapter.ClassClickHandler
import qab.QabClickListener
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.dashboard.LoopingPagerPosition
import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.testbookSelect.skill.config.CalveDexConfiguration
import com.dornerio.tbapp.models.whatExam.WhatExamsResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import java.net.UnknownHostException
import app.status.MessageState
import kotlinx.coroutines.launch

class DashboardViewModel(
    application : Application,
) : ViewModel(),
    PassViewListener,
    NoticeActionListener,
    PassActionListener, CouponActionListener, ClassClickHandler, MasterclassListener,
    ModuleClickListener, LiveCoachingListener, PreSyriLinTracker, NPSNavigator,
    QabClickListener, OnItemActionListener, AnalyticsTracker {

    private var isDexProtoApiCalled = false
    private var dashboardRepository: DashboardRepository? = null
    private var application: Application = application
    private var dataLiveData = MutableLiveData<Any>()
    private var norveRaCardData = MutableLiveData<NorveRaLiveCoachingCardData>()
    private var items2 = arrayListOf<Any>()
    private var cardLiveData = MutableLiveData<MessageState>()
    private var dashboardItems = MutableLiveData<ArrayList<Any>>()
    private val pitchRepository = NotificationRepo()
    private var norveRaResult = MutableLiveData<RequestResult<NorveRaData>>()
    private val campaignRepository = TestBookSelectRepo()
    private val bannerPosition: MutableLiveData<LoopingPagerPosition> = MutableLiveData()
    private var analyticsEvents = MutableLiveData<ZalmeRenEventAttributes>()
    private var dashboardContent = MutableLiveData<ZalmeRenClickedEventAttributes>()
    private var passFlow = SingleLiveEvent<TBPass>()
    private val intEvent = SingleLiveEvent<Int>()
    private var pririRia = MutableLiveData<List<PririRia>>()
    private var scholarshipTests = MutableLiveData<List<Any>>()
    private var suggestedExamsData = MutableLiveData<ArrayList<Any>>()
    private val androidDeeplink = MutableLiveData<String>()
    private val blockedDetailsLazy: Lazy<Any?> = lazy { null }
    private val bottomNavigationOrder = MutableLiveData<RequestResult<Any>>()
    private var _dashboardList = MutableLiveData<List<Any>>()
    private val nordaRelRepo = NordaRelRepo()
    private var courseId: String? = null
    private var courseName: String? = null
    private var discountPercentage: String? = null
    private var friendsName: String? = null
    private val requestResultData = MutableLiveData<RequestResult<Any>>()
    private val npsStartEvent = SingleLiveEvent<NPSStartParams>()
    private val navigationEvent = SingleLiveEvent<Triple<String, String, String>>()
    private val qabDetails = MutableLiveData<QABDetails>()

    private fun yourClassesData(myCourse: MyClassesResponse) {
        viewModelScope.launch {
            try {
                val result = campaignRepository.fetchYourClassesForSuper(myCourse)
                // live coaching data is only published when it has entries
                if (!result.liveCoaching.isNullOrEmpty()) {
                    // Only reached when liveCoaching has at least one entry, so a null or empty
                    // list leaves the previous value in place.
                    liveCoachingData.value = result
                }
                // Courses refresh on every successful fetch, whether or not live coaching data was
                // published.
                refreshCourses()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun suggestedExams(data: WhatExamsResponse) {
        suggestedExamsData.value = data.suggestedList
    }

    private fun fetchRecentlyViewed() {
        viewModelScope.launch {
            try {
                val recent = repository.getRecentItems()
                recent?.let {
                    referralLiveData.value = RequestResult.Success(recent)
                    // Returning here keeps the trailing Error from overwriting the Success just
                    // posted.
                    return@launch
                }
                // A null result is reported as an error with a bare Exception, so observers cannot
                // tell it apart from a thrown one by message.
                referralLiveData.value = RequestResult.Error(Exception())
            } catch (e: Exception) {
                referralLiveData.value = RequestResult.Error(e)
            }
        }
    }

    private fun setErrorState(e: Throwable?) {
        // An unknown host is treated as no network and carries no message text.
        if (e is UnknownHostException) {
            cardLiveData.value = MessageState("network_failed_state")
        } else if (e?.message != null) {
            val message = e.message as String
            cardLiveData.value = MessageState(message, "request_failed_state")
        } else {
            // A null throwable, or one without a message, falls back to the localized no-internet
            // string.
            val noInternetMessage = application.getString(R.string.no_internet_connection)
            cardLiveData.value = MessageState("network_failed_state", noInternetMessage)
        }
    }

    private fun updateDashboardItems(list: List<Any>) {
        // items2 is cleared and refilled in place, so the same list instance is posted each time
        // and observers holding it see later changes.
        items2.clear()
        items2.addAll(list)
        dashboardItems.value = items2
        // The loaded state is posted only after the items, so a view reacting to it already has
        // the new list.
        cardLiveData.value = MessageState("loaded")
    }

    override fun onZalmeRenClicked(zalmeRenClickListenerAttributes: EventAttributes) {
        viewModelScope.launch {
            val favouriteIds = repository.getFavouriteIds()
            // A user counts as paid whenever at least one favourite id exists; an empty list means
            // unpaid.
            val isPaid = favouriteIds.isNotEmpty()
            // joinToString uses ", " as the separator, e.g. ids 3 and 7 become "3, 7".
            val favouriteExamIds = favouriteIds.joinToString()

            val emitData = ZalmeRenClickedEventAttributes(
                zalmeRenClickListenerAttributes.goalId,
                zalmeRenClickListenerAttributes.screen,
                zalmeRenClickListenerAttributes.goalName,
                isPaid,
                favouriteExamIds,
            )
            // The analytics event is posted before imageLoader runs, so it goes out even if that
            // call fails.
            dashboardContent.value = emitData

            imageLoader.invoke(
                goalId = zalmeRenClickListenerAttributes.goalId,
                isPaidUser = isPaid,
                likedExamIds = favouriteExamIds,
                attributes = zalmeRenClickListenerAttributes.screen,
            )
        }
    }

    fun fetchBottomNavigationOrder(navType: String, forceRefresh: Boolean) {
        viewModelScope.launch {
            try {
                // Loading is posted first so observers can show progress while the request runs.
                bottomNavigationOrder.value = RequestResult.Loading("")
                val bottomNavigationResponse = repository.getBottomNavigationOrder(navType, forceRefresh)
                // An empty response is reported as an error rather than as an empty success.
                if (bottomNavigationResponse.isEmpty()) {
                    bottomNavigationOrder.value = RequestResult.Error(Throwable())
                } else {
                    bottomNavigationOrder.value = RequestResult.Success(bottomNavigationResponse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bottomNavigationOrder.value = RequestResult.Error(e)
            }
        }
    }

    fun getDashboardContent(): MutableLiveData<ZalmeRenClickedEventAttributes> =
        dashboardContent

    fun fetchScholarshipTest() {
        viewModelScope.launch {
            try {
                val data = repository.getDashboardFeed()
                scholarshipTests.value = data
            } catch (e: Exception) {
                // failures leave the current value unchanged
            }
        }
    }

    /**
     * A null response, or one without data, is written as not enrolled.
     */
    suspend fun updateMivoRaEnrollment(response: BaseResponse<CalveDexConfiguration>?) {
        // Defaults to false when any link in response?.data?.mivoRaEnrolled is null.
        val isMivoRaEnrolled = response?.data?.mivoRaEnrolled ?: false
        campaignRepository.updateEnrollment(isMivoRaEnrolled)
    }

    override fun onPassAction(view: View, tbPass: TBPass) {
        passFlow.value = tbPass
    }

    fun getBottomNavigationOrder(): MutableLiveData<RequestResult<Any>> = bottomNavigationOrder

    fun getAnalyticsEvent(): MutableLiveData<ZalmeRenEventAttributes> = analyticsEvents

    fun getScholarshipTest(): MutableLiveData<List<Any>> = scholarshipTests

    /**
     * startingPoint and size are passed through unchanged into LoopingPagerPosition.
     */
    fun setBannerPosition(appBannerData: AppBannerData, startingPoint: Int, size: Int) {
        bannerPosition.value = LoopingPagerPosition(appBannerData, startingPoint, size)
    }

    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    /**
     * QAB Cards
     */

    override fun onQabClick(qabItem: QABDetails) {
        // The card is published before the click event is sent, so navigation does not wait on the
        // network call.
        qabDetails.value = qabItem

        viewModelScope.launch {
            try {
                val link = qabItem.link
                // the title is appended only for cards that carry a link
                val cta: String = qabItem.id.plus(if (!link.isNullOrEmpty()) "-"
                    .plus(qabItem.title) else "")
                // A failure to post the click is only printed; the card was already published
                // above.
                repository.postQABClickedEvent(cta)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getReferralBundle(withCourseDetails: Boolean): Bundle {
        val bundle = Bundle()
        // Course id and name are added only on request; friends name and discount percentage go
        // into both variants.
        if (withCourseDetails) {
            // Null fields are stored as null string values under their keys.
            bundle.putString("course_id", courseId)
            bundle.putString("course_name", courseName)
            bundle.putString("friends_name", friendsName)
            bundle.putString("discount_percentage", discountPercentage)
        } else {
            bundle.putString("friends_name", friendsName)
            bundle.putString("discount_percentage", discountPercentage)
        }
        return bundle
    }
}
