/*
 * Builds CourseExamListViewModel with a new AccessInfoUseCase made from the given Resources.
 */
package app.home.holders

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dashboard.AccessInfoUseCase

class CourseExamListViewModelFactory(
    private val resources: Resources,
    private val targetId: String?,
    private val targetName: String
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = AccessInfoUseCase(resources)
        // targetId must be non-null here, or the !! throws a NullPointerException.
        return (CourseExamListViewModel(repo, targetId!!, targetName) as T)
    }
}
