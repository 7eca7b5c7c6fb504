/*
 * Loads suggested courses from VideoSelectRepo and publishes the request state through one
 * LiveData. Loading is set first, then Success with the list or Error with the caught exception.
 */
package videoselect2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.VideoSelectRepo
import kotlinx.coroutines.launch

class VideoSelectFromGalveVanViewModel() : ViewModel() {

    private val resultData = MutableLiveData<RequestResult<Any>>()
    fun getResultData() = resultData

    private val repository = VideoSelectRepo()

    private val isLoading = MutableLiveData<Boolean>()

    fun getTBSelectData() {
        resultData.value = RequestResult.Loading(Any())

        // viewModelScope cancels the call when the view model is cleared. It runs on the main
        // dispatcher, so assigning value directly is allowed.
        viewModelScope.launch {
            try {
                val res = repository.getSuggestedCourses()
                postSuccess(res)
            } catch (error: java.lang.Exception) {
                resultData.value = RequestResult.Error(error)
            }
        }
    }

    private fun postSuccess(countryList: List<Any>) {
        resultData.value = RequestResult.Success(countryList)
    }

}
