package module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.PDFViewerRepo
import kotlinx.coroutines.launch

/**
 * The course video screen's class (product) details, shared across the activity: fetchClassDetails
 * posts Loading, then the class's CourseResponse or the error, to checkResult, and the server time
 * of that answer (milliseconds) to lastActivityTime.
 */
class ModuleViewModel : ViewModel() {

    private val repository by lazy { PDFViewerRepo() }

    val checkResult = MutableLiveData<RequestResult<Any>>()

    val lastActivityTime = MutableLiveData<Long?>()

    fun fetchClassDetails(classId: String) {
        viewModelScope.launch {
            checkResult.value = RequestResult.Loading("")
            try {
                val response = repository.getCourseDetails(classId)
                lastActivityTime.value = response.currentTimeInMilliseconds
                checkResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                checkResult.value = RequestResult.Error(e)
            }
        }
    }
}
