/*
 * Holds the explore screen's mixed rows, loaded from NordaRelRepo, and publishes copies of them
 * through examsResult. It also keeps enrollment flags in step as targets are added or removed.
 * Selecting a target marks it enrolled locally straight away and undoes that if the post throws.
 * Deleting a target changes local state only after the repository call succeeds. Every update
 * republishes items.toList(), so observers get a snapshot rather than the mutable list.
 */
package nordarel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dashboard.NordaRelRepo

import com.dornerio.tbapp.models.exam.examScreen.EventBusTargetModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.onboarding.Data
import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.students.StudentTarget
import com.dornerio.tbapp.models.suggestedTargets.TargetsData
import com.dornerio.tbapp.network.RequestResult

import examscreen.OnItemActionListener

import kotlinx.coroutines.launch

class NordaRelViewModel(val nordaRelRepo: NordaRelRepo) : ViewModel(),
    OnItemActionListener {

    /**
     * Set to true after a selection or a successful delete and never set back to false in this
     * class.
     */
    var enrolled = false
    /**
     * Stays null until clearItems first runs, so the safe-call mutations do nothing before
     * getCoveredExams.
     */
    private var items: MutableList<Any>? = null
    val examsResult = MutableLiveData<RequestResult<List<Any>>>()
    /**
     * This class posts only Error values here.
     */
    val deleteResult = MutableLiveData<RequestResult<List<Any>>>()

    // The converted target is not stored anywhere
    private fun addEnrolledTarget(data: Any?) {
        data?.let {
            convertToStudentTarget(it)
        }
    }

    private fun updateTargetList(
        targetId: String,
        isEnrolled: Boolean,
        target: Target?,
        commonTarget: com.dornerio.tbapp.models.common.Target?
    ) {
        // The StudentTarget is looked up in the local rows first, then in the repository's
        // enrolled list.
        var data = items?.firstOrNull { (it is StudentTarget && it.id == targetId) }
        data ?: run {
            data = nordaRelRepo.getEnrolledExams()?.firstOrNull { (it is StudentTarget && it.id == targetId) }
        }
        when {
            // Enrolling prefers the onboarding Target, sets its flag and converts it. The common
            // Target is used only when no onboarding Target matched.
            isEnrolled -> {
                target?.let {
                    it.isEnrolled = true
                    addEnrolledTarget(it)
                } ?: run {
                    commonTarget?.let {
                        addEnrolledTarget(it)
                    }
                }
            }
            else -> {
                // Unenrolling drops the found StudentTarget from both the local rows and the
                // repository's enrolled list.
                data?.let { items?.remove(it) }
                data?.let { nordaRelRepo.getEnrolledExams()?.remove(it) }
            }
        }
    }

    private fun clearItems(){
        // Here apply runs on the view model itself, so this creates the list on first use. The
        // following clear then empties it on later calls.
        items?: apply {
            items = ArrayList()
        }
        items?.clear()
    }

    private fun convertToStudentTarget(data: Any?): StudentTarget? {
        return EventBusTargetModel.convertToStudentTarget(data)
    }

    private fun updateEnrollment(targetId: String, isEnrolled: Boolean) {
        var target: Target? = null
        var commonTarget: com.dornerio.tbapp.models.common.Target? = null
        // Every Data and TargetsData row is scanned, and the first target with the id in each row
        // gets its flag set to isEnrolled.
        items?.forEach { data ->
            (data as? Data)?.let {
                target = it.targets?.firstOrNull { target ->
                    target?.id == targetId
                }?.also { targetInner ->
                    targetInner.isEnrolled = isEnrolled
                }
            }
            (data as? TargetsData)?.let {
                commonTarget = it.targets?.firstOrNull { target ->
                    target._id == targetId
                }?.also { targetInner ->
                    targetInner.enrolled = isEnrolled
                }
            }
        }
        updateTargetList(targetId, isEnrolled, target, commonTarget)
        examsResult.value = RequestResult.Success(items?.toList().orEmpty())
    }

    fun deleteTargetResponse(targetId: String) {
        viewModelScope.launch {
            var failed = false
            try {
                nordaRelRepo.deleteTarget(targetId)
            } catch (ex:Exception){
                failed = true
                deleteResult.value = RequestResult.Error(ex)
            } finally {
                // Skips local updates when this delete has failed.
                if (!failed) {
                    updateEnrollment(targetId, false)
                    // After a delete, the view-all rows of type 0 are rebuilt with action 1.
                    refreshViewAll(0, 1)
                    enrolled = true
                }
            }
        }
    }

    fun getCoveredExams(listener: View.OnClickListener) {

        viewModelScope.launch {
            try {
                // Clearing first makes a reload replace the old rows. If the fetch throws, items
                // stays empty and only the Error is published.
                clearItems()
                examsResult.value = RequestResult.Loading(null)
                items?.addAll(nordaRelRepo.getExamsData(listener))
                examsResult.value = RequestResult.Success(items?.toList().orEmpty())
            } catch (ex: Exception) {
                ex.printStackTrace()
                examsResult.value = RequestResult.Error(
                    ex
                )
            }
        }
    }

    fun postTargetAddResponse(targetId: String) {

        viewModelScope.launch {

            try {
                // On failure the enrollment that onItemSelected already marked locally is undone.
                nordaRelRepo.postTarget(targetId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Undoes the local enrollment with the same path a delete uses, which also
                // republishes the list.
                updateEnrollment(targetId, false)
            }
        }
    }

    fun refreshViewAll(refreshType: Int, action: Int = -1) {
        // Replaces the first ViewAllModel of refreshType with the rows the repository appends for
        // action. For example, with the marker at 2 and rows [a, b, c], this gives items[2]=a, b
        // at 3 and c at 4. Nothing is published when no marker is found.
        val index = items?.indexOfFirst { it is ViewAllModel && it.type == refreshType } ?: -1

        if (index != -1) {
            if (index == 4 && action == 1) return

            val viewAll = ArrayList<Any>()
            nordaRelRepo.appendViewAll(action, viewAll)
            viewAll.forEachIndexed { key, item ->
                if (key == 0) items?.set(index, item)
                else items?.add(key + index, item)
            }
            examsResult.value = RequestResult.Success(items?.toList().orEmpty())
        }
    }

    override fun onItemSelected(targetId: String) {
        postTargetAddResponse(targetId)
        // The local update is published right away. The post launched just above can revert it if
        // postTarget throws.
        updateEnrollment(targetId, true)
        enrolled = true
    }

    override fun onItemChanged(targetId: String, position: Int) {
        // Any reported change is handled as a removal of the target.
        deleteTargetResponse(targetId)
    }
}
