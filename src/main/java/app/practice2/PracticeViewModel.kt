/*
 * Loads practice courses from the repository in the view model's coroutine scope. Progress is
 * published on responseLiveData as RequestResult values: Loading first, then either Success with
 * the response or Error with the caught exception.
 */
package app.practice2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.PracticeRepo
import kotlinx.coroutines.launch

class PracticeViewModel(private val context: Context,
                        val repo: PracticeRepo) : ViewModel() {

    var responseLiveData = MutableLiveData<RequestResult<Any?>>()
        private set

    fun fetchPracticeCourses() {
        viewModelScope.launch{
            try {
                // Loading is posted before the call so that observers can show progress first.
                // viewModelScope runs on the main thread, so setting value directly is allowed.
                responseLiveData.value = RequestResult.Loading(Unit)
                val response = repo.getPracticeCoursesResponse()
                responseLiveData.value = RequestResult.Success(response)
            }catch (e: Exception){
                e.printStackTrace()
                responseLiveData.value = RequestResult.Error(e)
            }
        }
    }
}
