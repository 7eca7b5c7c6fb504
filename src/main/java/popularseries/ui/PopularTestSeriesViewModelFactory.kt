/*
 * Builds PopularTestSeriesViewModel with its Resources for ViewModelProvider; create ignores
 * modelClass and casts unchecked, so request only that class.
 */
package popularseries.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PopularTestSeriesViewModelFactory(private val resources: Resources) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PopularTestSeriesViewModel(resources) as T
    }
}
