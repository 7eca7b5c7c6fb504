/*
 * Holds the paging state and LiveData for the notification list and for deletes.
 * fetchNotifications asks NotificationRepo for pages of six from offset loadedCount, then
 * appendItems moves that offset forward. deleteNotification reports on deleteResult in the same
 * Loading, then Success or Error, pattern. Both run in viewModelScope, so they are cancelled when
 * the ViewModel is cleared.
 */
package notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import kotlinx.coroutines.launch

class NotificationViewModel: ViewModel() {
    /**
     * Offset for the next page request.
     */
    private var loadedCount = 0
    /**
     * Once true, fetchNotifications returns without requesting.
     */
    private var endReached = false
    val repository = NotificationRepo()
    private var pageSize = 10
    val notificationsResult = MutableLiveData<RequestResult<Any>>()
    val deleteResult = MutableLiveData<RequestResult<Any>>()

    // Advances the paging offset; an empty page after earlier ones marks the end of the list
    private fun appendItems(list: ArrayList<*>?, offset: Int) {
        // A null list changes nothing, and an empty first page does not end paging. Pages of 6, 6,
        // then 0 leave loadedCount at 12 with endReached true.
        if (list != null) {
            if (list.isEmpty()) {
                if (loadedCount > 0) {
                    endReached = true
                }
            } else {
                loadedCount = loadedCount + list.size
            }
        }
    }

    fun deleteNotification(ids:String,position: Int){
        viewModelScope.launch  {
            deleteResult.value = RequestResult.Loading("deleting...")
            try{
                val response = repository.deleteNotification(ids,position)
                deleteResult.value = RequestResult.Success(response)
            }catch(e:Exception){
                deleteResult.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchNotifications() {
        if (endReached)
            return

        // Overrides the initial 10 before every request.
        this.pageSize = 6
        viewModelScope.launch {
            notificationsResult.value = RequestResult.Loading("loading..")
            try {
                val response = repository.getNotification(loadedCount, this@NotificationViewModel.pageSize)
                val list = response.data?.notifications?.results
                // A results list that is not an ArrayList throws ClassCastException, which is
                // published as Error.
                this@NotificationViewModel .appendItems(list as ArrayList<*>?, loadedCount)
                // On the page that ends the list no Success is published, so Loading stays the
                // last value.
                if (!this@NotificationViewModel.endReached)
                    notificationsResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
               notificationsResult.value = RequestResult.Error(e)
            }
        }
    }

}
