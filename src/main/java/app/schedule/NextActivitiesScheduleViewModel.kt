/*
 * Loads two things for a course schedule screen, the dates available for a course and its class
 * schedule over a date range. Each loader runs in viewModelScope and publishes into its own
 * LiveData, first Loading, then Success with the repository's result, or Error with the caught
 * exception. The two loaders share no state and may be called in any order.
 */
package app.schedule

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DateDetailsRepository
import com.dornerio.tbapp.repo.repositories.StudyPlanSelectRepo
import kotlinx.coroutines.launch

class NextActivitiesScheduleViewModel(resources: Resources) : ViewModel() {

    private val availableDatesRepository = DateDetailsRepository()

    private val scheduleRepository = StudyPlanSelectRepo(resources)
    /**
     * Both results are exposed as mutable, so observers read them directly and anything holding
     * the ViewModel can also write them.
     */
    val classScheduleResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val availableDatesResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()



    fun getAvailableDates(
        courseId: String,
        projection: String
    ) {
        // Each call launches its own coroutine, so repeated calls can overlap and whichever one
        // finishes last sets the final value.
        viewModelScope.launch {
            try {
                // Loading is set before the repository call, so observers see it before any result
                // arrives.
                availableDatesResult.value = RequestResult.Loading("loading")
                val res = availableDatesRepository.getAvailableDates(courseId, projection )
                availableDatesResult.value = RequestResult.Success(res)

            } catch (
                t: Exception
            ) {
                availableDatesResult.value = RequestResult.Error(t)
            }
        }
    }

    fun getDateWiseClassSchedule(
        from: String,
        to: String,
        courseId: String
    ){
        viewModelScope.launch {
            try {
                classScheduleResult.value = RequestResult.Loading("loading")
                // The fourth argument is always true here.
                val res = scheduleRepository.getData2(from, to, courseId, true)
                classScheduleResult.value = RequestResult.Success(res)

            } catch (
                t: Exception
            ) {
                classScheduleResult.value = RequestResult.Error(t)
            }
        }
    }
}
