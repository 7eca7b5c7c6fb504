/*
 * Loads a course's subject list and records goal leads. It creates its own DateDetailsRepository
 * and SuperCommonRepo rather than receiving them. Results and failures go to separate LiveData,
 * and no loading state is published, so observers must watch both.
 */
package app.curriculum.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.repo.repositories.DateDetailsRepository
import kotlinx.coroutines.launch

class SelectCourseCurriculumViewModel : ViewModel() {

    private val courseCurriculumRepo = DateDetailsRepository()
    private val commonRepo = SuperCommonRepo()
    /**
     * Holds the repository's list as returned, including null.
     */
    val subjectListLiveData: MutableLiveData<List<Any?>?> = MutableLiveData()
    val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    fun fetchCourseSubjects(courseId: String) {
        viewModelScope.launch {
            try {
                val result = courseCurriculumRepo.getCourseSubjectDataList(courseId = courseId)
                subjectListLiveData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                // Sends failures here, leaving subjectListLiveData at its last value.
                errorLiveData.value = e
            }
        }
    }

    fun postGoalLead(goalId: String, courseId: String, action: String) {
        viewModelScope.launch {
            try {
                commonRepo.postJoinGoalLead(
                    goalId = goalId, type = "course", prodId = courseId, action = action
                )
            } catch (e: Exception) {
                // Failures are only logged, and the call's result is dropped.
                e.printStackTrace()
            }
        }
    }
}
