/*
 * Shares state between the screens of a purchased-goal page through LiveData fields that fragments
 * observe. Most values are wrapped in Event2 or sent through SingleLiveEvent, so each change is
 * treated as a one-off signal. Work that needs the network or storage runs in viewModelScope
 * through the repositories and use case, and the result is posted back to the matching LiveData on
 * the main thread. The class also implements AccessInfoUseCase and ActionCallbacks, so other
 * components can push goal expiry data and action clicks into it.
 */
package garrirex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.SingleLiveEvent
import app.repo.componentviewed.ComponentViewedRepo
import app.evmevio.SuperCommonRepo
import app.evmevio.SuperPurchasedRepo
import app.obredex.ui.GoalEnrollmentException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.RequestResult
import dashboard.callbacks.ActionCallbacks
import app.ui3.Event2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import access.AccessInfoUseCase
import usecase.event.PostComponentViewedUseCase

class SuperPurchasedSharedViewModel(val repository: SuperPurchasedRepo) : ViewModel(), AccessInfoUseCase,
    ActionCallbacks {

    /**
     * Stays 0 until fetchCoursePageVisitCount finishes, and it changes only there.
     */
    var pageVisitCount: Int = 0
    val pageVisitCountSignal: SingleLiveEvent<Int> = SingleLiveEvent()
    val courseTabCount: MutableLiveData<Event2<Int>> = MutableLiveData()
    val goalSelected: MutableLiveData<Boolean> = MutableLiveData()
    var goalExpiry = MutableLiveData<Event2<GoalSubExpiryDataModel>>()
        private set
    var secondaryGoalExpiry = MutableLiveData<Event2<GoalSubExpiryDataModel>>()
        private set
    private val apiClient = PostComponentViewedUseCase(ComponentViewedRepo())
    val navigationEvents = MutableLiveData<Event2<Int>>()
    val goalStore: SuperCommonRepo = SuperCommonRepo()
    /**
     * Created on first access, so it exists once a caller reads it, even before fetchGroups runs.
     */
    val groupsResult by lazy { MutableLiveData<Event2<RequestResult<Any>>>() }
    val coursesResult by lazy { MutableLiveData<Event2<RequestResult<Any>>>() }
    val detailsResult by lazy { MutableLiveData<Event2<RequestResult<Any>>>() }

    override fun setGoalExpiry(goalSubExpiryDataModel: GoalSubExpiryDataModel) {
        goalExpiry.value = Event2(goalSubExpiryDataModel)
    }

    // Navigation code 3 marks the primary action
    override fun onPrimaryAction() {
        navigationEvents.value = Event2(3)
    }

    // Navigation code 1 marks the secondary action
    override fun onSecondaryAction() {
        navigationEvents.value = Event2(1)
    }

    fun fetchCoursePageVisitCount(goalId: String) {
        viewModelScope.launch {
            // The field is set before the signal fires, so an observer that reads pageVisitCount
            // gets the same number it was sent.
            pageVisitCount = repository.getCoursePageVisitCount(goalId)
            pageVisitCountSignal.value = pageVisitCount

        }
    }

    fun fetchGroups(bundle: SuperRequestBundle) {
        viewModelScope.launch {
            // onStart posts Loading before the flow emits anything. catch turns an upstream
            // exception into Error, but only for groupsResult. Courses and details observers see
            // only Success values.
            repository.observeGroupList(bundle)
                .onStart {
                    groupsResult.value = Event2(
                        RequestResult.Loading("")
                    )
                }
                .catch { e ->
                    groupsResult.value = Event2(RequestResult.Error(e))
                }
                .collect { groups ->
                    groupsResult.value = Event2(
                        RequestResult.Success(groups)
                    )
                    // The same groups payload is also posted to the courses and details streams,
                    // so all three views refresh from one collection.
                    coursesResult.value = Event2(
                        RequestResult.Success(groups)
                    )
                    detailsResult.value = Event2(
                        RequestResult.Success(groups)
                    )
                }
        }
    }

    fun setCourseTabCount(value: Int) {
        courseTabCount.value = Event2(value)
    }

    fun postSelectedGoal(goalId: String) {
        viewModelScope.launch {
            try {
                // The second argument is always the fixed key "currentActiveGoal".
                goalStore.postSelectedGoalLaunch(goalId, "currentActiveGoal")
            } catch (e: Exception) {
                e.printStackTrace()
                // A null message becomes an empty reason rather than failing the report.
                val reason = e.localizedMessage ?: ""
                // The failure is wrapped with a page tag, recorded to Crashlytics and swallowed,
                // so the caller is never told it failed.
                val exception = GoalEnrollmentException(reason, "PurchasedGoalLandingPage")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    override fun setSecondaryGoalExpiry(goalSubExpiryDataModel: GoalSubExpiryDataModel) {
        secondaryGoalExpiry.value = Event2(goalSubExpiryDataModel)
    }

    fun postSuperPageVisited(screen: String, goalId: String) {
        viewModelScope.launch {
            // This calls the use case directly through its invoke operator.
            apiClient(screen, goalId)
        }
    }

    fun markGoalSelected() {
        goalSelected.value = true
    }

    fun setCourseTabVisitCount(goalId: String) {
        // Only the stored count is updated here. Call fetchCoursePageVisitCount to refresh
        // pageVisitCount and its signal.
        viewModelScope.launch {
            repository.setCoursePageVisitCount(goalId)
        }
    }
}
