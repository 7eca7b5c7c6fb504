/*
 * Builds a DailyPlanItemViewModel from the held Resources whatever modelClass is requested,
 * returning it through an unchecked cast.
 */
package app.dailyplan

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DailyPlanItemViewModelFactory(private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DailyPlanItemViewModel(resources) as T
    }
}
