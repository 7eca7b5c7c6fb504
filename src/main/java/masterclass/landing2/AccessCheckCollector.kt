package masterclass.landing2

import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the access check network result.
 *
 * On success the enrollment change is applied on the ViewModel and, when
 * enrolling, an event carrying [groupTagId] is posted.
 * Otherwise posts an API error to [MasterclassLandingViewModel.errorType].
 */
internal class AccessCheckCollector(
    private val vm: MasterclassLandingViewModel,
    private val enroll: Boolean,
    private val groupTagId: String,
) : FlowCollector<RequestResult<Boolean>> {

    override suspend fun emit(value: RequestResult<Boolean>) {
        if (value is RequestResult.Success) {
            // The Boolean payload is not read; any success applies the requested change.
            vm.applyEnrollmentChange(enroll, groupTagId)
            if (enroll) {
                // Only enrolling posts the toast; an unenroll success stays silent.
                vm.toastMessage.value = Event2(groupTagId)
            }
        } else {
            // Both Loading and Error land here, so a Loading emission is also reported as an API
            // error.
            vm.errorType.value = MasterclassScheduleHelper.ErrorKind.API_ERROR
        }
    }
}
