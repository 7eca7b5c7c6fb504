/*
 * Drives a sheet of test targets. getTargets loads unenrolled targets into targetsResult. Each
 * toggle arrives through TargetClickListener and either enrolls the target or marks it not
 * interested through TestRepository. When either call succeeds, that target is filtered out of the
 * shown list and the response goes to enrollResult. Every toggle also publishes a MediaItemDetails
 * in enrollmentRequest built from examId, courseId, batchId, groupId and the target name, so those
 * fields should be set before toggles arrive.
 */
package app.enroll.targets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.MediaItemDetails
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestRepository
import kotlinx.coroutines.launch

class EnrollTestTargetViewModel : ViewModel(), TargetClickListener {

    var examId: String = ""
    var courseId: String = ""
    var batchId: String = ""
    var groupId: String = ""

    val targetsResult = MutableLiveData<RequestResult<Any>>()

    val repository = TestRepository()

    val enrollmentRequest = MutableLiveData<MediaItemDetails>()
    val enrollResult = MutableLiveData<RequestResult<Any>>()

    val completed = MutableLiveData<Boolean>()

    var goalId:String = ""

    private fun enrollTarget(targetId: String) {
        viewModelScope.launch {
            try {
                enrollResult.value = RequestResult.Loading("")
                val response = repository.addTarget(targetId)
                // Drop the handled target from the shown list
                val data = (targetsResult.value as RequestResult.Success<Any>).data as MutableList<Any>
                // The cast above needs targetsResult to still hold a Success wrapping a mutable
                // list. If it holds Loading or Error, the cast throws and ends up in the catch as
                // an enroll Error.
                val filtered = repository.filterOtherTargets(data, targetId)
                targetsResult.value = RequestResult.Success(filtered)
                enrollResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                enrollResult.value = RequestResult.Error(e)
            }
        }
    }

    private fun notInterestedInTarget(targetId: String) {
        viewModelScope.launch {
            try {
                enrollResult.value = RequestResult.Loading("")
                val response = repository.notInterestedInTarget(targetId)
                // This uses the same Success-list cast and filtering as enrollTarget, so both
                // answers remove the target from the shown list.
                val data = (targetsResult.value as RequestResult.Success<Any>).data as MutableList<Any>
                val filtered = repository.filterOtherTargets(data, targetId)
                targetsResult.value = RequestResult.Success(filtered)
                enrollResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                enrollResult.value = RequestResult.Error(e)
            }

        }
    }

    override fun onTargetToggled(
        isChecked: Boolean,
        targetId: String,
        targetName: String
    ) {

        // The repository call is launched, not awaited, so enrollmentRequest below is set before
        // the call's result arrives.
        if (isChecked) {
            enrollTarget(targetId)
        } else {
            notInterestedInTarget(targetId)
        }

        enrollmentRequest.value = MediaItemDetails().apply {
            this.title = courseId
            this.subtitle = examId
            this.thumbnailUrl = batchId
            this.url = targetName
            // The category is fixed, and the other fields carry ids rather than media data: title
            // holds the course id, subtitle the exam id, url the target name and author the group
            // id.
            this.category = "LiveTestPromotions"
            // The toggle state is encoded here: 1 means checked (enroll) and 0 means unchecked
            // (not interested).
            this.durationSeconds = if (isChecked) 1 else 0
            this.author = groupId
        }
    }

    fun getTargets(testId: String) {
        viewModelScope.launch {
            try {
                targetsResult.value = RequestResult.Loading("")
                val response = repository.getUnenrolledTargetDetails(testId)
                targetsResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                targetsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun setTBPassMetaInSharedPrefs(tbPassMeta: Student.TBPassMeta) {
        // Nothing is published about the outcome of this submit.
        viewModelScope.launch {
            repository.submitTbPassMeta(tbPassMeta)
        }
    }

    /**
     * Returns repository.isLoggedIn, not a pass check.
     */
    fun hasTbPass(): Boolean = repository.isLoggedIn

    /**
     * completed is only ever set to true, and only here. Observers read it through
     * targetsEnrolled.
     */
    fun markCompleted() {
        completed.value = true
    }

    /** True once the targets sheet has targets to offer and is shown (markCompleted). */
    fun targetsEnrolled(): LiveData<Boolean> = completed

    /** Whether the user has answered a target in the sheet (an enroll or not-interested call came back). */
    fun hasEnrolledTargets(): Boolean = enrollResult.value is RequestResult.Success
}
