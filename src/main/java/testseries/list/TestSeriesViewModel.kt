/*
 * Holds the result of loading the test tab list for a goal and exposes it as LiveData. The two
 * getters fetch typed item lists from the same use case directly, without going through the
 * LiveData.
 */
package testseries.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import testtab.domain.TestTabListUseCase

class TestSeriesViewModel(private val testTabGetAllListUseCase: TestTabListUseCase) : ViewModel() {

    private var resultLiveData: MutableLiveData<RequestResult<List<Any>>?>? = MutableLiveData(null)

    fun loadList(goalId: String) {
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch {
            // Loading with an empty list is set first, so observers see a loading state before the
            // use case's result replaces it.
            resultLiveData?.value = RequestResult.Loading(emptyList<Any>())
            resultLiveData?.value = testTabGetAllListUseCase.getAllList(goalId)
        }
    }

    fun getResultLiveData(): LiveData<RequestResult<List<Any>>?>? {
        return resultLiveData
    }

    /**
     * This reads from the use case synchronously on the calling thread, and the result is not
     * cached here.
     */
    fun getPrimaryItems(type: Int): List<Any> {
        return testTabGetAllListUseCase.fetchSeriesList(type)
    }

    fun getSecondaryItems(type: Int): List<Any> {
        return testTabGetAllListUseCase.fetchTabList(type)
    }
}
