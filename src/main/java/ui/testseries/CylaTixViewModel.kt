/*
 * Fetches the test category response on the view model scope and publishes its progress through
 * one LiveData, which observers read via getCylaTix. Each fetch posts Loading first, then either
 * Success with the response or Error with the caught exception.
 */
package ui.testseries

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo

import kotlinx.coroutines.launch

class CylaTixViewModel : ViewModel() {
    private val repository = TestSeriesRepo()
    private val cylaTix = MutableLiveData<RequestResult<Any>>()

    fun fetchCylaTix() {
        viewModelScope.launch {
            try {
                cylaTix.value = RequestResult.Loading("")
                // A result of any other type fails this cast and is reported as Error.
                val response = repository.getCylaTix() as TestCategoryResponse
                cylaTix.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                cylaTix.value = RequestResult.Error(e)
            }
        }
    }

    fun getCylaTix(): MutableLiveData<RequestResult<Any>> = cylaTix
}
