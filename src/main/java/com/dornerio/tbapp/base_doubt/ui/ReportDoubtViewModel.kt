/*
 * submitReport sets Loading, then calls the repository inside viewModelScope and replaces the
 * state with Success or Error; the LiveData is written only here and observed through getResult.
 * The factory below builds the view model on a fresh DoubtsRepo.
 */
package com.dornerio.tbapp.base_doubt.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.reportDoubt.data.models.request.ReportDoubtBody
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import kotlinx.coroutines.launch

/** Sends a doubt report: Loading, then Success with the ReportDoubtResponse, or Error. */
class ReportDoubtViewModel(private val repository: DoubtsRepo) : ViewModel() {

    private val result = MutableLiveData<RequestResult<Any>>()

    fun getResult(): LiveData<RequestResult<Any>> = result

    fun submitReport(body: ReportDoubtBody) {
        result.value = RequestResult.Loading("")
        // The scope dispatches on the main thread, so setting value is allowed, and clearing the
        // view model cancels the pending call.
        viewModelScope.launch {
            try {
                result.value = RequestResult.Success(repository.reportDoubt(body))
            } catch (e: Exception) {
                result.value = RequestResult.Error(e)
            }
        }
    }
}

/** Builds the ReportDoubtViewModel on a new DoubtsRepo. */
class ReportDoubtViewModelFactory : ViewModelProvider.Factory {
    /**
     * Whatever class is asked for, a ReportDoubtViewModel comes back; use this factory only for
     * that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ReportDoubtViewModel(DoubtsRepo()) as T
}
