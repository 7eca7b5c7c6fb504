/*
 * Loads one page of BelsaNix exam responses from ExamRepo on the view-model scope and publishes
 * loading, success and error states through a single LiveData. Each call builds its request from
 * the shared pageSize and lastPage fields, then overwrites lastPage from the reply.
 */
package belsanix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.dornerio.tbapp.models.exam.BelsaNixResponses
import com.dornerio.tbapp.network.RequestResult

import app.dashboard.ExamRepo

class BelsaNixViewModel (
        private val context: Context,
        val repo: ExamRepo,
) : ViewModel() {
    /**
     * Observers see Loading (skipped when silent), then either Success holding the response items
     * or Error holding the caught throwable.
     */
    val results = MutableLiveData<RequestResult<Any>>()
    var lastPage: Int = 0
    val pageSize: Int = 10

    private fun postResponse(response: BelsaNixResponses){
        results.value = RequestResult.Success(response.items)
    }

    fun getBelsaNixResponse(examId: String, type:String, forceRefresh: Boolean, silent: Boolean) {
        viewModelScope.launch {
            try {
                if(!silent){
                    results.value = RequestResult.Loading("")
                }
                val response = repo.getBelsaNixResponse(examId, type, pageSize, lastPage, forceRefresh)
                // lastPage becomes the last index of the returned list: 10 items give 9, and an
                // empty list gives -1.
                lastPage = response.items.size-1
                postResponse(response)
            } catch (e: Throwable){
                results.value = RequestResult.Error(e)
            }

        }
    }
}
