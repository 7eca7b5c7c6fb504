/*
 * Loads enrollment info from EnrollNowRepo in coroutines tied to this ViewModel's lifetime and
 * publishes it through two LiveData fields. The three counseling loaders share counselingInfo and
 * the two download loaders share downloadInfo, so observers see whichever request finished last.
 * Work still running is cancelled when the ViewModel is cleared.
 */
package velvira.enrollnow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.velviRa.EnrollNowInfo
import kotlinx.coroutines.launch

class EnrollNowViewModel : ViewModel() {

    private val repository = EnrollNowRepo()

    val counselingInfo = MutableLiveData<EnrollNowInfo>()
    val downloadInfo = MutableLiveData<EnrollNowInfo>()

    fun postCounselingData() {
        viewModelScope.launch {
            val data = repository.getEnrollNowInfo()
            // Setting value directly works here because viewModelScope runs its coroutines on the
            // main thread.
            counselingInfo.value = data
        }

    }

    fun postCounselingDataGlobalPage() {
        viewModelScope.launch {
            val data = repository.getEnrollNowInfoGlobalPage()
            counselingInfo.value = data
        }

    }

    fun postCounselingDataVelviRa() {
        viewModelScope.launch {
            val data = repository.getEnrollNowInfoSkillCoursePage()
            counselingInfo.value = data
        }

    }


    fun postCounselingDataForDownloadBrochure() {
        viewModelScope.launch {
            val data = repository.getEnrollNowInfoDownloadBrochure()
            downloadInfo.value = data
        }

    }

    fun postCounselingDataForDownloadCurriculum() {
        viewModelScope.launch {
            val data = repository.getEnrollNowInfoDownloadCurriculum()
            downloadInfo.value = data
        }

    }

    /**
     * Nothing is published after the update, so callers get no signal of success or failure.
     */
    fun setCourseFormVisitedCount() {
        viewModelScope.launch {
            repository.setCourseFormVisitedCount()
        }

    }

    fun setGlobalFormVisitedCount() {
        viewModelScope.launch {
            repository.setGlobalFormVisitedCount()
        }
    }
}
