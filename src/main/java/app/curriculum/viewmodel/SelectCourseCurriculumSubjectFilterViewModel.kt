/*
 * Drives a course subject-filter screen. fetchFilterData publishes Loading and then Success or
 * Error into filterResultLiveData. postGoalLead sends a "course" lead record and reports nothing
 * back. Both run on viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package app.curriculum.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DateDetailsRepository
import kotlinx.coroutines.launch

class SelectCourseCurriculumSubjectFilterViewModel(
    val selectCourseCurriculumRepo: DateDetailsRepository,
    private val superCommonRepo: SuperCommonRepo
) : ViewModel() {

    val filterResultLiveData: MutableLiveData<RequestResult<Any?>> = MutableLiveData()

    fun fetchFilterData(
        courseId: String,
        subjectId: String
    ) {
        viewModelScope.launch {
            try {
                // Set before the repository call so that observers show Loading first. Setting
                // value directly works because viewModelScope runs on the main thread.
                filterResultLiveData.value = RequestResult.Loading("")
                val result = selectCourseCurriculumRepo.getSubjectFilteredData(
                    courseId = courseId,
                    subjectId = subjectId
                )
                // The repository result is wrapped unchanged, so it may be null, as the
                // RequestResult<Any?> type allows.
                filterResultLiveData.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // Observers get the exception itself and can read its message or type.
                filterResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun postGoalLead(goalId: String, courseId: String, action: String) {
        viewModelScope.launch {
            try {
                superCommonRepo.postJoinGoalLead(
                    goalId = goalId, type = "course", prodId = courseId, action = action
                )
            } catch (e: Exception) {
                // Lead failures are only logged, so the UI sees no error for them.
                e.printStackTrace()
            }
        }
    }
}
