/*
 * Holds the goal the user picked as LiveData that observers sharing this ViewModel can react to,
 * and sends a goal selection to the repository in the background. Both emit methods end up
 * building one ComponentClickedData and setting it on selectedGoal. postSelectedGoal runs in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Failures are logged and
 * reported to Crashlytics, and are not rethrown.
 */
package app.educators

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evmevio.SuperCommonRepo
import app.obredex.ui.GoalEnrollmentException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.ComponentClickedData
import kotlinx.coroutines.launch

class EducatorsSharedViewModel : ViewModel() {
    val selectedGoal: MutableLiveData<ComponentClickedData> = MutableLiveData()

    val repository = SuperCommonRepo()

    fun emitGoal(
        goalName: String,
        goalId: String,
        coupon: String,
        autoUpdate: Boolean = false,
        partners: String = ""
    ) {
        // LiveData.setValue must run on the main thread, so callers from other threads would need
        // postValue. Note that goalId is passed before goalName here, the reverse of this method's
        // parameter order.
        selectedGoal.value = ComponentClickedData(
            goalId,
            goalName,
            coupon,
            autoUpdate,
            partners
        )
    }

    fun emitGoalDefault(
        goalName: String,
        goalId: String,
        coupon: String,
        partners: String
    ) {
        // This is the same as emitGoal except that autoUpdate is forced to true.
        emitGoal(
            goalName,
            goalId,
            coupon,
            autoUpdate = true,
            partners = partners
        )
    }

    fun postSelectedGoal(goalId: String) {
        viewModelScope.launch {
            try {
                repository.postSelectedGoalLaunch(goalId, "currentActiveGoal")
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure is wrapped with a fixed page label; if the exception has no
                // localized message, an empty message is used.
                FirebaseCrashlytics.getInstance().recordException(
                    GoalEnrollmentException(
                        e.localizedMessage ?: "",
                        "IndividualEducatorPage"
                    )
                )
            }
        }
    }
}
