package detail

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import scholarship.detail.ScholarshipTestDetailRepo

/**
 * The scholarship test detail screen's list: loadTests posts Loading, then the rows that
 * ScholarshipTestDetailRepo builds for the scholarship, or the error it failed with.
 */
class ScholarshipDetailViewModel(resources: Resources) : ViewModel() {

    private val repo = ScholarshipTestDetailRepo(resources)

    val results = MutableLiveData<RequestResult<Any>>()

    fun loadTests(scholarshipId: String, goalId: String?, goalTitle: String?, selectedScholarshipId: String?) {
        viewModelScope.launch {
            results.value = RequestResult.Loading("Loading")
            try {
                results.value = RequestResult.Success(
                    ArrayList(repo.getScholarshipTestDetail(scholarshipId, goalId, goalTitle, selectedScholarshipId))
                )
            } catch (ex: Exception) {
                results.value = RequestResult.Error(ex)
            }
        }
    }
}
