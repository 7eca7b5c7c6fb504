/*
 * Builds TestSeriesExploreViewModel over an ExploreTestSeriesRepo made from the given Resources,
 * and returns it cast, unchecked, to whichever ViewModel class was requested.
 */
package testseries.explore

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.ExploreTestSeriesRepo

class ExploreViewModelFactory (private val resources: Resources) : ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TestSeriesExploreViewModel(ExploreTestSeriesRepo(resources)) as T
    }

}
