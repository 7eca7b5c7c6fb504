/*
 * Holds the block dialog's state for observers. appCloseState carries a close-app request, and
 * postResult reports the block request as Loading, then Success or Error.
 */
package accountblock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.blockedDetails.PostUserBlockedResponse
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class AccountBlockViewModel : ViewModel() {

    val repository = AccountBlockRepo()
    val postResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val appCloseState : MutableLiveData<Boolean> = MutableLiveData()

    fun appClose(closeApp : Boolean){

        viewModelScope.launch {

            appCloseState.value = closeApp

        }

    }

    /**
     * Loading is set at once, and Success arrives through postValue. A failure is printed and
     * reported as Error. A null userId is sent as an empty string.
     */
    fun postUserBlocked(userId: String?) {
        viewModelScope.launch {
            try {
                postResult.value = RequestResult.Loading("")
                val result: PostUserBlockedResponse = repository.postUserUnblock(userId.orEmpty())
                postResult.postValue(RequestResult.Success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                postResult.value = RequestResult.Error(e)
            }
        }
    }
}
