/*
 * Fetches recommendations for a test and publishes the outcome through the result LiveData.
 */
package app.recommendation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.RecommendationRepo
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class RecommendationViewModel(val recommendationRepo: RecommendationRepo) : ViewModel() {

    val result = MutableLiveData<RequestResult<Any>>()

    private fun setSuccess(recommendations: List<Any>) {
        result.value = (RequestResult.Success(recommendations))
    }

    /**
     * Each call launches a new coroutine in viewModelScope. It posts Loading first, then Success
     * with the fetched list, or Error carrying any Throwable the fetch throws. The launch is
     * cancelled when the ViewModel is cleared.
     */
    fun getRecommendationResponse(testId: String, type: String) {
        viewModelScope.launch {
            try {
                result.value = RequestResult.Loading("")
                val response = recommendationRepo.fetchRecommendations(testId, type)
                setSuccess(response)
            } catch (e: Throwable) {
                result.value = RequestResult.Error(e)
            }
        }
    }
}
