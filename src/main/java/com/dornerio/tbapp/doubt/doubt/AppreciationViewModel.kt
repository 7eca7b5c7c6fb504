package com.dornerio.tbapp.doubt.doubt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.events.UserStatsResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The appreciation screen's numbers: how many doubts the student answered and how many of those
 * answers were marked best (GET doubt/stats/me).
 */
class AppreciationViewModel : ViewModel() {

    private val repository = StudentDataRepository()
    val statsState = MutableLiveData<RequestResult<UserStatsResponse>>()

    fun loadStats() {
        viewModelScope.launch {
            statsState.value = RequestResult.Loading(null)
            try {
                val response = withContext(Dispatchers.IO) { repository.getUserStats().blockingGet() }
                statsState.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                statsState.value = RequestResult.Error(e)
            }
        }
    }
}
