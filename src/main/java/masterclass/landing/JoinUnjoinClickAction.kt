/*
 * Click handler that unjoins the series held in joinState and then runs action. When the network
 * is available, it asks the view model to unjoin by id and tracks the unjoin with the series
 * title. When offline, it only sets a NO_CONNECTION error.
 */
package masterclass.landing

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.masterclass.v2.models.MasterclassJoinUnjoinData
import com.dornerio.tbapp.network.NetworkUtils2
import kotlinx.coroutines.Job
import masterclass.landing2.MasterclassLandingViewModel
import app.masterclass.schedule.MasterclassScheduleHelper

internal class JoinUnjoinClickAction(
    private val action: () -> Job,
    private val joinState: MutableState<MasterclassJoinUnjoinData?>,
    private val context: Context,
    private val viewModel: MasterclassLandingViewModel
) : () -> Unit {
    override fun invoke() {
        // No data or a null index skips the unjoin request entirely, but the action below still runs.
        val data = joinState.value
        // The index is only tested for null; the request itself uses data.id.
        data?.index?.let {
            if (NetworkUtils2.isNetworkAvailable(context)) {
                viewModel.joinUnjoinSeries(
                    false,
                    data.id
                )
                viewModel.trackSeriesUnjoined(
                    data.id,
                    data.seriesTitle
                )
            } else {
                viewModel.setErrorType(
                    MasterclassScheduleHelper.ErrorKind.NO_CONNECTION
                )
            }
        }
        // Runs on every path (online, offline or without data), and the returned Job is not kept.
        action()
    }
}
