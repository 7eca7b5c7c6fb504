/*
 * Supplies TestSeriesViewModel to ViewModelProvider with a newly built repository, casting it to
 * whatever modelClass is requested.
 */
package testseries.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.TestPassSeriesRepository

class TestSeriesViewModelFactory(private val context: Application) : ViewModelProvider.NewInstanceFactory() {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return TestSeriesViewModel(
      context,
      TestPassSeriesRepository()
    ) as T
  }
}
