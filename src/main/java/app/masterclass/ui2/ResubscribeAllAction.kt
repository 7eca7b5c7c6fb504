package app.masterclass.ui2

import android.content.Context
import masterclass.landing2.MasterclassSeriesAllClassesViewModel

/**
 * The error state's retry: loads the series details and all of its lessons again.
 */
internal class ResubscribeAllAction(
    private val context: Context,
    private val viewModel: MasterclassSeriesAllClassesViewModel,
    private val seriesId: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadSeriesDetailsById(seriesId)
        viewModel.loadLessonsBySeriesId(seriesId, "all")
    }
}
