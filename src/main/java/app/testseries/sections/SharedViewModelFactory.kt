/*
 * Each call to create returns a new analysis view model, whatever modelClass names, with its own
 * TestSeriesRepo and a SectionRepo reading this context's resources.
 */
package app.testseries.sections

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analysis.holders.SectionRepo
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import contextbinding.TestSeriesAnalysisViewModel

/** Builds the [TestSeriesAnalysisViewModel] shared by the screens of a test-series analysis. */
class SharedViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Callers must ask for TestSeriesAnalysisViewModel: the unchecked cast to T is the only type
     * handling here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TestSeriesAnalysisViewModel(TestSeriesRepo(), SectionRepo(context.resources)) as T
}
