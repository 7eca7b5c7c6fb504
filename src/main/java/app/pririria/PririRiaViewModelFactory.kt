/*
 * Builds PririRiaViewModel for ViewModelProvider by creating a new ExploreTestSeriesRepo from the
 * resources and passing stateId through. The requested modelClass is not consulted before the cast
 * to T.
 */
package app.pririria

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.ExploreTestSeriesRepo

class PririRiaViewModelFactory(private val resources: Resources, private val stateId: String) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PririRiaViewModel(ExploreTestSeriesRepo(resources), stateId) as T
    }
}
