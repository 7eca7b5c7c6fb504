/*
 * Fetches classes from a repository on a coroutine tied to the ViewModel's lifetime. It publishes
 * the outcome through two LiveData fields that observers are expected to watch.
 */
package app.unenroll

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import app.dashboard.UnenrolledCourseRepo

class UnEnrollCourseViewModel : ViewModel() {

    private val repository = UnenrolledCourseRepo()
    val unEnrollResult = MutableLiveData<RequestResult<Any>>()
    val emptyResult = MutableLiveData<Boolean>()

    fun unEnrollCourses() {
        viewModelScope.launch {
            try {
                unEnrollResult.value = RequestResult.Loading("")
                val response = repository.fetchAllClasses()
                // An empty response sets only emptyResult, which leaves unEnrollResult at Loading.
                if (response.isNotEmpty()) {
                    unEnrollResult.value = RequestResult.Success(response)
                } else {
                    emptyResult.value = true
                }
            } catch (e: Exception) {
                // Any exception from the fetch becomes an Error value after its stack trace is
                // printed.
                e.printStackTrace()
                unEnrollResult.value = RequestResult.Error(e)
            }
        }
    }
}
