/*
 * Deletes one target through the repository and reports progress on a LiveData that the dialog
 * observes. A call to deleteTarget posts Loading, then either Success holding the repository
 * response or Error holding the exception.
 */
package app.common.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DeleteTargetRepo
import kotlinx.coroutines.launch

class RemoveDialogViewModel(
    private val repo: DeleteTargetRepo,
    private val handle: SavedStateHandle
) : ViewModel() {
    /**
     * Each delete call sets this value on the main thread: Loading first, then one Success or one
     * Error.
     */
    private val deleteResult = MutableLiveData<RequestResult<Any>>()

    fun deleteTarget(id: String) {
        viewModelScope.launch {
            try {
                deleteResult.value = RequestResult.Loading("loading...")
                // The repository takes a list, so the single id is wrapped in a one-element list.
                val list = ArrayList<String>()
                list.add(id)
                val response: DeleteTargetResponse = repo.deleteTargets(list)
                deleteResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                deleteResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getDeleteResult(): MutableLiveData<RequestResult<Any>> {
        return deleteResult
    }
}
