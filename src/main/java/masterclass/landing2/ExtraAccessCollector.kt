package masterclass.landing2

import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the access check result.
 *
 * On success the reminder flag is updated on the ViewModel and, when
 * enrolling, an event carrying [seriesId] is posted.
 * On failure, sets error type to API_ERROR.
 */
internal class ExtraAccessCollector(
    private val vm: MasterclassSeriesAllClassesViewModel,
    private val enroll: Boolean,
    private val seriesId: String,
) : FlowCollector<RequestResult<Boolean>> {

    override suspend fun emit(value: RequestResult<Boolean>) {
        // The Boolean payload is ignored; a success applies the requested reminder flag.
        if (value is RequestResult.Success) {
            vm.updateReminderFlag(enroll)
            if (enroll) {
                // Only enrolling posts the series ID event.
                vm.reminderSeriesId.value = Event2(seriesId)
            }
        } else {
            // Loading as well as Error results set this error type.
            vm.errorType.value = MasterclassScheduleHelper.ErrorKind.API_ERROR
        }
    }
}
