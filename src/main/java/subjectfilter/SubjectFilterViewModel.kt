/*
 * Loads subject filters for a product and reports each stage through subjectFilterLiveData. It
 * posts Loading first, then Success with the repository response, or Error with the exception that
 * was thrown.
 */
package subjectfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.SubjectFilterRepo
import kotlinx.coroutines.launch

class SubjectFilterViewModel(private val repo: SubjectFilterRepo) : ViewModel() {
    val subjectFilterLiveData = MutableLiveData<RequestResult<Any>>()

    fun getSubjectFilter(productId: String, selectedFilter: String) {
        // viewModelScope runs on the main thread, so value can be set directly; each call starts a
        // separate load, and later results overwrite earlier ones.
        viewModelScope.launch {
            try {
                subjectFilterLiveData.value = RequestResult.Loading("")
                val response = repo.getSubjectFilters(courseId = productId, selectedFilter)
                subjectFilterLiveData.value = RequestResult.Success(response)

            } catch (e: Exception) {
                subjectFilterLiveData.value = RequestResult.Error(e)
            }
        }

    }

}
