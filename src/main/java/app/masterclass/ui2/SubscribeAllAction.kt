package app.masterclass.ui2

import android.content.Context
import com.dornerio.tbapp.network.NetworkUtils2
import masterclass.landing2.MasterclassSeriesAllClassesViewModel

/**
 * The offline state's retry: once the network is back, loads the series details and all of its
 * lessons again.
 */
internal class SubscribeAllAction(
    private val context: Context,
    private val viewModel: MasterclassSeriesAllClassesViewModel,
    private val seriesId: String,
) : () -> Unit {
    override fun invoke() {
        if (NetworkUtils2.isNetworkAvailable(context)) {
            viewModel.loadSeriesDetailsById(seriesId)
            viewModel.loadLessonsBySeriesId(seriesId, "all")
        }
    }
}
