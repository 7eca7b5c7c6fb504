package listeners

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.tb_super.postPurchase.GoalRenewalUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The renewal card's side of a dashboard view model: the countdown the card shows while the plan
 * expires within 24 hours, and the renew tap, which the dashboard screen answers by opening the
 * goal's subscription sheet (navigationEvents).
 */
abstract class RenewalClickListener : ViewModel() {

    private val _timerText = MutableStateFlow("")
    val timerText: StateFlow<String> get() = _timerText

    val navigationEvents = MutableLiveData<GoalRenewalUIState>()

    private var expiryTimer: CountDownTimer? = null

    /**
     * The card calls this on every recomposition; the countdown starts once, from the first
     * [timeDifference] (milliseconds left), and only when [expiryStatus] is 1 (under 24 hours).
     */
    fun updateExpiry(timeDifference: Long, expiryStatus: Int) {
        if (expiryStatus != 1 || expiryTimer != null) return
        expiryTimer = object : CountDownTimer(timeDifference, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                _timerText.value = "%02d:%02d:%02d".format(totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
            }

            override fun onFinish() {
                _timerText.value = ""
            }
        }.start()
    }

    override fun onCleared() {
        expiryTimer?.cancel()
        expiryTimer = null
        super.onCleared()
    }

    fun onRenewPlanClicked(state: GoalRenewalUIState) {
        navigationEvents.value = state
    }
}
