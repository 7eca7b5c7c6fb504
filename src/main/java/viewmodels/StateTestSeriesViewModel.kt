package viewmodels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.explore.testseries.ExploreStateTestSeriesRepo
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

/**
 * The test series of one state (a super group): its category, the enrolled and popular series,
 * the target filter and search. Shared by the state explore activity and its fragments; the
 * list's clicks come back here and reach the screens as flags they reset once handled.
 */
class StateTestSeriesViewModel(resources: Resources) : ViewModel() {

    private val repo = ExploreStateTestSeriesRepo(resources)

    private val testsResult = MutableLiveData<RequestResult<Any>>()
    private val categoryResult = MutableLiveData<RequestResult<Any?>>()
    private val targetTitle = MutableLiveData<String>()
    private val viewAllFlag = MutableLiveData<Boolean>()
    private val enrolledFlag = MutableLiveData<Boolean>()
    private val popularTestClick = MutableLiveData<Pair<Any, Any>?>()
    val searchResults = MutableLiveData<RequestResult<Any>>()
    val popularSeries = MutableLiveData<PopularTestSeries?>()

    private var superGroupId = ""

    fun setSuperGroupId(id: String) {
        superGroupId = id
    }

    fun getSuperGroupId(): String = superGroupId

    fun getTestsResult(): LiveData<RequestResult<Any>> = testsResult

    fun getCategoryResult(): LiveData<RequestResult<Any?>> = categoryResult

    fun getTargetTitle(): LiveData<String> = targetTitle

    fun getViewAllFlag(): MutableLiveData<Boolean> = viewAllFlag

    fun getEnrolledFlag(): MutableLiveData<Boolean> = enrolledFlag

    fun getPopularTestClick(): MutableLiveData<Pair<Any, Any>?> = popularTestClick

    /**
     * Loads the state's category, then its series. A signed-in user's enrolled series are fetched
     * anew; a signed-out user has none to refresh.
     */
    fun fetchTests(superGroupId: String, isLoggedIn: Boolean) {
        testsResult.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                categoryResult.value = RequestResult.Success<Any?>(repo.getStateProperties(superGroupId))
                testsResult.value = RequestResult.Success<Any>(repo.getStateTestSeriesData(superGroupId, isLoggedIn))
            } catch (e: Exception) {
                testsResult.value = RequestResult.Error(e)
            }
        }
    }

    /** A target chip of the list: filters the popular series by it. */
    fun onTargetSelected(targetId: String, title: String) {
        targetTitle.value = title
        viewModelScope.launch {
            try {
                testsResult.value = RequestResult.Success<Any>(repo.targetTypeChanged(targetId))
            } catch (e: Exception) {
                testsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun onViewAllEnrolledClicked() {
        viewAllFlag.value = true
    }

    fun onEnrolledTestSeriesClicked() {
        enrolledFlag.value = true
    }

    /** [from] names where the series was shown, for the click's tracking. */
    fun onPopularTestSeriesClicked(series: PopularTestSeries, from: String) {
        popularTestClick.value = Pair(series, from)
        popularSeries.value = series
    }

    fun searchTestSeries(query: String, superGroupId: String) {
        searchResults.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                searchResults.value = RequestResult.Success<Any>(repo.getSearchQueryResult(query, superGroupId))
            } catch (e: Exception) {
                searchResults.value = RequestResult.Error(e)
            }
        }
    }
}
