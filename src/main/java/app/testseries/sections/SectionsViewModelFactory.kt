/*
 * modelClass is never looked at: every request gets a new view model, built on a new
 * TestSeriesRepo and a SectionRepo over this context's resources.
 */
package app.testseries.sections

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analysis.holders.SectionRepo
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo

/** Builds the [TestSeriesSectionsViewModel] of a test-series screen. */
class SectionsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Only TestSeriesSectionsViewModel may be requested from this factory, since the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TestSeriesSectionsViewModel(TestSeriesRepo(), SectionRepo(context.resources)) as T
}
