/*
 * Loads a custom group's content by id and reports it through resultLiveData as Loading, Success
 * or Error. setCustomGroupId stores the id and fetches, and refresh repeats the fetch for the
 * stored id. After a successful load, the repository's group title is published to
 * selectedGroupId.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CustomGroupRepo

import kotlinx.coroutines.launch

class CustomGroupViewModel : ViewModel() {

    val selectedGroupId = MutableLiveData<String>()
    val resultLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private var customGroupId: String = ""
    private val customGroupRepo = CustomGroupRepo()

    private fun fetchCustomGroup(customGroupId: String) {
        viewModelScope.launch {
            try {
                resultLiveData.value = RequestResult.Loading("")
                val response = customGroupRepo.getCustomGroupContent(customGroupId)
                // Runs only after getCustomGroupContent returns, so no title is published when the
                // load fails.
                selectedGroupId.value = getCustomGroupTitle()
                resultLiveData.value = RequestResult.Success(response)
            } catch (e: Exception) {
                resultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getCustomGroupTitle(): String = customGroupRepo.getGroupTitle()

    fun setCustomGroupId(customGroupId: String) {
        this.customGroupId = customGroupId
        fetchCustomGroup(customGroupId)
    }

    fun refresh() {
        // If setCustomGroupId has not been called yet, this fetches with an empty id.
        fetchCustomGroup(customGroupId)
    }
}
