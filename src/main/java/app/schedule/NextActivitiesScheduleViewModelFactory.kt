/*
 * Builds NextActivitiesScheduleViewModel with its Resources, returning it for any requested
 * modelClass through an unchecked cast.
 */
package app.schedule

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NextActivitiesScheduleViewModelFactory(private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NextActivitiesScheduleViewModel(resources) as T
    }
}
