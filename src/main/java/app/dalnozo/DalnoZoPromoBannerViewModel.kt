/*
 * ViewModel for a promo banner that loads coupon and plan data into a single-event live value,
 * writes a formatted remaining-time string into the inherited categoryState flow, and forwards
 * category strings to their own single-event live value. Nothing orders these calls, and each
 * writes only its own target.
 */
package app.dalnozo

import androidx.lifecycle.viewModelScope
import app.paging.SingleLiveEvent
import coupon.DalnoZoPlanUseCase
import couponresult.FacultyCouponResult as DalnoZoUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import daltevia.DalteViaOverviewUseCase
import java.util.concurrent.TimeUnit

class DalnoZoPromoBannerViewModel(
    private val getDalnoZoPlanUseCase: DalnoZoPlanUseCase,
    private val getTimerLeftTimerUseCase: DalteViaOverviewUseCase
): BaseCouponViewModel() {
    val couponLiveData = SingleLiveEvent<DalnoZoUiState>()
    val categoryLiveData = SingleLiveEvent<String>()
    override fun setCategory(category: String) {
        categoryLiveData.value = category
    }
    /**
     * Does nothing unless both times are given. The millisecond gap is split into whole hours, the
     * minutes left after those hours, and the seconds left after whole minutes. For example,
     * 3,725,000 ms gives 1 h, 62-60=2 min and 3725-3720=5 s, so "01:02:05". Hours are not capped
     * at 24.
     */
    fun updateTimer(startTime: Long?, endTime: Long?) {
        if(startTime != null && endTime != null) {
            val diff = endTime.minus(startTime)
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff))
            val timeLeft = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            categoryState.value = timeLeft
        }
    }

    /**
     * Collects the use case's flow in viewModelScope. flowOn moves only the upstream work to the
     * IO dispatcher, so the live value is still set from the collector's main-thread context. Each
     * emission is wrapped in a new UI state, and an exception ends the collection.
     */
    fun getCouponAndPlanDetails(facultyId: String, goalId: String){
       viewModelScope.launch {
           try {
               getDalnoZoPlanUseCase.execute(facultyId, goalId)
                   .flowOn(Dispatchers.IO)
                   .collect {
                       couponLiveData.value = DalnoZoUiState(it)
                   }
           } catch (e: Exception) {
               print(e)
           }
       }
    }
}
