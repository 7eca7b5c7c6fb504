/*
 * Holds state for the peltedor help screen and runs every repository call on viewModelScope, so
 * launched work is cancelled when the ViewModel is cleared. Counts are kept both in plain fields
 * and in LiveData for observers. The list load reports Loading, then Success or Error, through
 * resultLiveData. Click, count and visited reports are sent without waiting for or returning a
 * result.
 */
package app.zaltetia.peltedor

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.SingleLiveEvent
import app.evmevio.SuperPurchasedDashboardRepo
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class SuperHelpViewModel(val repository: SuperPurchasedDashboardRepo) : ViewModel() {

    var announcementCount: Int = 0
    val announcementCountLiveData = SingleLiveEvent<Int>()

    var announcementListCount: Int = 0
    val announcementListCountLiveData = MutableLiveData<Int>(0)
    val resultLiveData: MutableLiveData<RequestResult<Any>> by lazy { MutableLiveData<RequestResult<Any>>() }
    var dismissEvent = SingleLiveEvent<Boolean>()
        private set
    var uriLiveData = MutableLiveData<Uri>()
        private set

    /**
     * Replaced, not appended, on each successful fetch, and never set to null in this class, so
     * the empty-list fallback below is not reached by this code.
     */
    private var peltedorList: MutableList<Any>? = mutableListOf()

    fun fetchAnnouncementCount(goalId: String) {
        viewModelScope.launch {
            announcementCount = repository.getAnnouncementCountFromDatabase(goalId)
            // Setting value directly is valid because viewModelScope runs on the main dispatcher.
            announcementCountLiveData.value = announcementCount
        }
    }

    fun fetchAnnouncementListCount(request: SuperRequestBundle) {
        viewModelScope.launch {
            announcementListCount = repository.getAnnouncementCount(request)
            announcementListCountLiveData.value = announcementListCount
        }
    }

    fun fetchPeltedorData(request: SuperRequestBundle) {
        // Set before the coroutine starts, so observers see Loading even if the fetch returns at
        // once.
        resultLiveData.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                val result = repository.getPeltedor(request)
                peltedorList = result.toMutableList()
                resultLiveData.value = RequestResult.Success(peltedorList ?: ArrayList())
            } catch (exception: Exception) {
                exception.printStackTrace()
                resultLiveData.value = RequestResult.Error(exception)
            }
        }
    }

    fun dismiss() {
        // Each call sends true again, and nothing here resets it.
        dismissEvent.value = true
    }

    fun postPeltedorClicked(productType: String, productId: String, goalId: String) {
        viewModelScope.launch {
            try {
                // Arguments go in goalId, productId, productType order, the reverse of this
                // method's parameters.
                repository.postSuperPeltedorClicked(goalId, productId, productType)
            } catch (exception: Exception) {
                // Failures of the click report are ignored.
            }
        }
    }

    /**
     * Unlike the click report, failures here and in markPeltedorVisited are not caught inside the
     * coroutine.
     */
    fun pushAnnouncementCount(count: Int) {
        viewModelScope.launch {
            repository.postAnnouncementCount(count)
        }
    }

    fun markPeltedorVisited(goalId: String) {
        viewModelScope.launch {
            repository.recordPeltedorSeen(goalId)
        }
    }

}
