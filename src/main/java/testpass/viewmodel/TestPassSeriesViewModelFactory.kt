/*
 * Returns a TestPassSeriesViewModel with the given Application and a new TestPassSeriesRepository
 * per call, whatever modelClass asks for, so callers must request that class.
 */
package testpass.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.TestPassSeriesRepository

class TestPassSeriesViewModelFactory(
    private val context: Application
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TestPassSeriesViewModel(context, TestPassSeriesRepository()) as T
    }
}
