/*
 * Loads unenrolled test series from TestSeriesRepo in viewModelScope and reports Loading, then
 * Success or Error, through unEnrolledResult, while an empty response goes to emptyMessage
 * instead. Nothing loads until init is called; fetchUnEnrolledTestSeries reloads.
 */
package unenrolled.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import kotlinx.coroutines.launch

class UnEnrolledTestSeriesViewModel : ViewModel() {
    var unEnrolledResult = MutableLiveData<RequestResult<Any?>>()
        private set
    var emptyMessage = MutableLiveData<String>()
        private set

    private val repository = TestSeriesRepo()

    fun init() {
        fetchUnEnrolledTestSeries()
    }

    fun fetchUnEnrolledTestSeries() {
        viewModelScope.launch {
            try {
                unEnrolledResult.value = RequestResult.Loading("")
                val response = repository.getUnEnrolledTestSeriesData()
                if (response.isNotEmpty()) {
                    unEnrolledResult.value = RequestResult.Success(response)
                } else {
                    // unEnrolledResult stays at Loading on this path, so observers must watch
                    // emptyMessage to leave the loading state.
                    emptyMessage.value = "Empty List"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                unEnrolledResult.value = RequestResult.Error(e)
            }
        }
    }
}
