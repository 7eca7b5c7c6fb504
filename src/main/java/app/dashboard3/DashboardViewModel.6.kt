package app.dashboard3

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MasterclassListener
import app.dashboard.DashboardRepository
import app.feedback.nps.NPSNavigator
import app.helper.SingleLiveEvent
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import app.status.MessageState
import allcourses.adapter.ClassClickHandler
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.course.access.CourseAccessData
import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TbPassRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import examscreen.OnItemActionListener
import java.util.ArrayList
import kotlinx.coroutines.launch
import listeners.ClickListener
import modules.ModuleClickListener
import presuper.PreSuper1Card
import qab.QabClickListener
import tracking.PreSuperLandingTracker

class DashboardViewModel(private var application: Application) : ViewModel(),
    NoticeActionListener, CouponActionListener, PassActionListener, PassViewListener,
    ClassClickHandler, MasterclassListener, ModuleClickListener, ClickListener,
    PreSuperLandingTracker, QabClickListener, NPSNavigator, OnItemActionListener,
    AnalyticsTracker {

    var repository: DashboardRepository = DashboardRepository()

    var isInitialized: Boolean = true

    private var dataLiveData: MutableLiveData<Any> = MutableLiveData()
    private var norveRaLiveCoachingData: MutableLiveData<NorveRaLiveCoachingCardData> =
        MutableLiveData()
    private var items: ArrayList<Any> = ArrayList()
    private var testPassCardLiveData: MutableLiveData<MessageState> = MutableLiveData()
    var listLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    private val notificationRepo: NotificationRepo = NotificationRepo()
    private val testBookSelectRepo: TestBookSelectRepo = TestBookSelectRepo()

    private val testSeriesLiveData: MutableLiveData<String> = MutableLiveData()
    private var lessonResult: MutableLiveData<RequestResult<Lesson>> = MutableLiveData()
    var testPassNotice: SingleLiveEvent<TestPassNoticeItem> = SingleLiveEvent()
    var testPassNoticeAction: SingleLiveEvent<TestPassNoticeItem> = SingleLiveEvent()
    var itemsLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    var classResponse: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private val blockedFragmentVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val forceUpdateVisible: MutableLiveData<Boolean> = MutableLiveData()
    val eventTriggered: MutableLiveData<Boolean> = MutableLiveData()

    var norveRaResult: MutableLiveData<RequestResult<NorveRaData>> = MutableLiveData()
    private var selectedTileLiveData: MutableLiveData<PreSuper1Card?> = MutableLiveData()
    private val onGoingMasterclassText = MutableLiveData<String>()
    private var textLiveData: MutableLiveData<String> = MutableLiveData()

    val qabDetails: MutableLiveData<QABDetails> = MutableLiveData()
    private var courseAccessEvent: SingleLiveEvent<Pair<CourseAccessData, Uri>> =
        SingleLiveEvent()

    /**
     * Runs the four repository calls one after another in one coroutine. The pitch is published
     * only when both responses report success and the subscription id is non-empty; otherwise
     * norveRaResult keeps its earlier value and no error is emitted.
     */
    fun loadZaltetiaPitch(goalId: String) {


        viewModelScope.launch {
            try {
                val goalResponse = repository.getPitchCardData(goalId)
                val zalteTiaFeatureResponse = repository.getZalteTiaFeatures(goalId)
                val subId = repository.getLowestSubscriptionPrice(goalId)
                val discountId = repository.getFlagStatus()

                // The flag status is applied before the success check, so it takes effect even
                // when the pitch itself is not published.
                setIsActive(discountId)
                if (
                    goalResponse.success &&
                    zalteTiaFeatureResponse.success &&
                    subId.isNotEmpty()
                ) {
                    // isInitialized is read at build time, so the value in effect when the
                    // responses arrive is the one carried into NorveRaData.
                    val data = NorveRaData(
                        null,
                        goalResponse.data,
                        zalteTiaFeatureResponse.data,
                        null,
                        subId,
                        isInitialized
                    )
                    norveRaResult.value = RequestResult.Success(data)
                }

                // Courses are refreshed whether or not the pitch was published, but an exception
                // in any earlier call skips the refresh.
                refreshCourses()
            } catch (e: Exception) {
                e.printStackTrace()

                // Any exception from the four calls or the refresh replaces the result with an
                // Error.
                norveRaResult.value = RequestResult.Error(e)
            }
        }
    }

    // The flag is always raised, whatever value is passed in.
    fun markEventTriggered(triggered: Boolean) {
        eventTriggered.value = true
    }

    /**
     * The loading state is set synchronously, before the coroutine starts, so observers see it
     * ahead of any refreshed data.
     */
    fun refreshDashboard(repo: TbPassRepo) {
        testPassCardLiveData.value = MessageState("loading")
        viewModelScope.launch {
            refreshDashboardData(repo, this@DashboardViewModel)
        }
    }

    fun storeBnplFingerprint(fingerprintPayload: String) {
        viewModelScope.launch {
            try {
                repository.storeBnplFingerprint(fingerprintPayload)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The repository stream is subscribed on one scheduler and observed on another; the Disposable
     * returned by subscribe is not kept, so the subscription is not tied to clearing this
     * ViewModel.
     */
    fun observeBadgeCount() {
        repository.getCountStream()
            .subscribeOn(ro0.a_2.c())
            .observeOn(yn0.a_2.a())
            .subscribe(
                { onEnrolledCountChanged(it) },
                { onStatusError(it) }
            )
    }

    fun loadOnGoingLiveMasterclass() {
        viewModelScope.launch {
            try {
                val freeMasterclassData = repository.getOnGoingLiveMasterclass()
                // A null result leaves the current sticky data in place; only an exception clears
                // it to null.
                if (freeMasterclassData != null) {
                    stickyComponentData.value = freeMasterclassData
                }

            } catch (e: Exception) {
                stickyComponentData.value = null
            }
        }
    }

    fun getLessonLiveData(): LiveData<RequestResult<Lesson>> {
        return lessonResult
    }

    fun updateUserMobileNumber(mobile: String) {
        viewModelScope.launch {
            try {
                // Loading is emitted before the request, then replaced by Success or Error, so
                // observers always see a terminal state after Loading.
                demoLessonsResult.value = RequestResult.Loading("Loading")
                val result = repository.updateUserPhone(mobile)
                demoLessonsResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                demoLessonsResult.value = RequestResult.Error(e)
            }
        }
    }

    override fun trackEvent(context: Context, type: String) {
        sendThemeAnalytics(context, type)
    }

    fun updateUserDob(dob: String) {
        viewModelScope.launch {
            try {
                // Same Loading, then Success or Error sequence as the phone update, on
                // pendingOperation.
                pendingOperation.value = RequestResult.Loading("Loading")
                val result = repository.updateUserProfile(dob)
                pendingOperation.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                pendingOperation.value = RequestResult.Error(e)
            }
        }
    }

    var nameStartedLiveData = MutableLiveData<Boolean>()

    /**
     * As with the badge stream, the subscription is not stored or disposed here.
     */
    fun observeDashboardList() {
        repository.getFeaturedStream()
            .subscribeOn(ro0.a_2.c())
            .observeOn(yn0.a_2.a())
            .subscribe(
                { onItemsLoaded(it) },
                { onItemsError(it) }
            )
    }

    fun getTestSeriesIdFromSlug(prefix: String) {
        viewModelScope.launch {
            try {
                // "testseriespage" is passed as a fixed second argument to the slug lookup.
                val testSeriesId =
                    repository.getTestSeriesSlugDetails(prefix, "testseriespage")
                // Null or blank ids are dropped without any signal, so observers get nothing
                // rather than an empty value. postValue makes the value visible on the main thread
                // asynchronously.
                if (!testSeriesId.isNullOrBlank()) {
                    testSeriesLiveData.postValue(testSeriesId)
                }
            } catch (ex: Exception) {
                // Exceptions are only printed; testSeriesLiveData keeps its previous value.
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns the mutable instance, so callers can also write to it.
     */
    fun getTestSeriesLiveData(): MutableLiveData<String> {
        return testSeriesLiveData
    }
}
