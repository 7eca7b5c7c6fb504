/*
 * Loads test series for a state through the repository inside viewModelScope and publishes the
 * outcome in result as a RequestResult. Construction posts Loading and starts a fetch with the
 * stored id, and retry does the same. fetchPririRia skips Loading and uses the size of the current
 * successful list as the id. Results are written with value, so they must arrive on the main
 * thread, which viewModelScope provides.
 */
package app.pririria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ExploreTestSeriesRepo
import com.dornerio.tbapp.models.livePanel.model.TestSeries
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class PririRiaViewModel(
    private val enrolledTestRepo: ExploreTestSeriesRepo,
    private val stateId: String,
) : ViewModel() {

    /**
     * Never reassigned here, so init and retry always request with zero.
     */
    private var testId: Long = 0

    var result = MutableLiveData<RequestResult<Any>>()
        private set

    init {
        postLoadingAndFetch(testId, stateId)
    }

    /**
     * The default stateId is empty, unlike retry, which reuses the constructor's stateId.
     */
    fun fetchPririRia(stateId: String = "") = fetchPririRiaRemote(countTestSeries(), stateId)

    fun retry() = postLoadingAndFetch(testId, stateId)

    private fun postLoadingAndFetch(testId: Long, stateId: String) {
        result.value = RequestResult.Loading(Any())
        fetchPririRiaRemote(testId, stateId)
    }

    private fun fetchPririRiaRemote(testId: Long, stateId: String) {
        viewModelScope.launch {
            try {
                postSuccess(enrolledTestRepo.getEnrolledTestSeries(testId.toString(), stateId))
            } catch (exception: Exception) {
                postError(exception)
            }
        }
    }

    // Expects a successful result holding the loaded list
    @Suppress("UNCHECKED_CAST")
    private fun countTestSeries(): Long =
        ((result.value as RequestResult.Success<Any>).data as List<TestSeries>)
            .filterIsInstance<TestSeries>().size.toLong()

    private fun postError(exception: Exception) {
        result.value = RequestResult.Error(exception)
    }

    private fun postSuccess(response: List<TestSeries>) {
        result.value = RequestResult.Success(response)
    }


}
