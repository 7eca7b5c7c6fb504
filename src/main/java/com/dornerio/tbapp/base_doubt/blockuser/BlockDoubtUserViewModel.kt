/*
 * blockUser first sets Loading on a private MutableLiveData, then runs the repository call in
 * viewModelScope and replaces that state with Success or Error; screens only read it through the
 * LiveData getter. The factory supplies the DoubtsRepo.
 */
package com.dornerio.tbapp.base_doubt.blockuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.reportDoubt.BlockDoubtUserBody
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import kotlinx.coroutines.launch

/** Blocks a doubt's author: Loading, then Success with the server's response, or Error. */
class BlockDoubtUserViewModel(private val repository: DoubtsRepo) : ViewModel() {

    private val blockUserResult = MutableLiveData<RequestResult<Any>>()

    fun getBlockUserResult(): LiveData<RequestResult<Any>> = blockUserResult

    fun blockUser(body: BlockDoubtUserBody) {
        blockUserResult.value = RequestResult.Loading("")
        // viewModelScope runs on the main thread, so value can be set directly, and the call is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                blockUserResult.value = RequestResult.Success(repository.blockDoubtUser(body))
            } catch (e: Exception) {
                // Any Exception from the repository ends as Error, so observers always leave the
                // Loading state.
                blockUserResult.value = RequestResult.Error(e)
            }
        }
    }
}

/** Builds the BlockDoubtUserViewModel on a new DoubtsRepo. */
class BlockDoubtUserViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is not checked: every request gets a BlockDoubtUserViewModel, so this factory
     * suits only that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BlockDoubtUserViewModel(DoubtsRepo()) as T
}
