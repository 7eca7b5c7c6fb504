/*
 * Fetches skill dashboard data from the repository and exposes it as LiveData holding Loading,
 * Success or Error. Nothing loads on construction, so a caller must invoke fetchMivoRaData.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.models.testbookSelect.SkillDashboardData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.MivoRaTabRepo

import kotlinx.coroutines.launch

class MivoRaTabViewModel constructor(val mivoRaRepo: MivoRaTabRepo) : ViewModel() {

    private val resultData = MutableLiveData<RequestResult<Any>>()

    fun getResultData() = resultData

    fun fetchMivoRaData() {
        // Set synchronously before the coroutine starts, so Loading always precedes Success or
        // Error.
        resultData.value = RequestResult.Loading(Any())
        viewModelScope.launch {
            try {
                val mivoRaTabData: SkillDashboardData = mivoRaRepo.getMivoRaTabData()
                resultData.value = RequestResult.Success(mivoRaTabData)
            } catch (e: Exception) {
                // The exception is kept in the Error result for the observer to handle.
                resultData.value = RequestResult.Error(e)
            }
        }
    }
}
