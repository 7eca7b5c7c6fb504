/*
 * Holds a goal page's data as Compose state and loads it from GoalSubscriptionPageRepo in
 * viewModelScope coroutines. fetchGoalPitches reads goal details, sets goalTitle and pitches, and
 * for combo goals with child ids starts a second load that fills childGoals. fetchGoalSubs saves
 * the student's goal subscriptions to AppPrefs. Every load prints and swallows exceptions instead
 * of rethrowing.
 */
package app.goalpage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.LessonIdsJoiner
import app.prefs.AppPrefs
import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.models.misc.ProductPitchesNumber
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import kotlinx.coroutines.launch

class PostGoalEnrollmentViewModel(val goalId: String) : ViewModel() {
    init {
        // Construction fails with IllegalArgumentException when goalId is empty.
        require(goalId.isNotEmpty()) {
            throw IllegalArgumentException("Goal Id can't be empty")
        }
    }

    private val repository = GoalSubscriptionPageRepo()
    var childGoals by mutableStateOf<List<Goal>>(mutableListOf())
    var comboGoal by mutableStateOf<Boolean>(false)
    var pitches by mutableStateOf<List<ProductPitchesNumber?>?>(null)
    /**
     * Plain field rather than Compose state, so setting it does not trigger recomposition by
     * itself.
     */
    var goalTitle = ""

    private fun fetchChildGoals(goalIDs: String) {
        viewModelScope.launch {
            try {
                val result = repository.getChildGoals(goalIDs)
                if (result.success) {
                    // A successful response without data resets the list to empty.
                    childGoals = result.data?.goals ?: mutableListOf()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchGoalPitches() {
        viewModelScope.launch {
            var pitchNumbers: List<ProductPitchesNumber?>? = null
            try {
                val result = repository.getGoalDetails(goalId)
                if (result.success) {
                    goalTitle = result.data.goal.goalProperties?.title ?: ""
                    if (result.data.goal.goalProperties?.isComboGoal == true) {
                        comboGoal = true
                        val ids = result.data.goal.goalProperties?.childGoalIds
                        if (!ids.isNullOrEmpty()) {
                            // Runs in its own coroutine, so childGoals may update after pitches is
                            // set.
                            fetchChildGoals(LessonIdsJoiner.join(ids))
                        }
                    }
                    pitchNumbers = result.data.goal.goalProperties?.pitchNumbers
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Assigned after the try/catch, so an exception or unsuccessful result sets pitches to
            // null.
            pitches = pitchNumbers
        }
    }

    fun fetchGoalSubs() {
        viewModelScope.launch {
            try {
                val result = repository.getStudentGoalSubs()
                AppPrefs.saveGoalSubs(result.data.goalSubsData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
