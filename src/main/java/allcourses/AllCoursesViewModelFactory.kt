/*
 * Ignores the requested class and always returns a new AllCoursesViewModel built from the given
 * application and repo.
 */
package allcourses

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import allcourses.adapter.AllCoursesViewModel
import app.dashboard.CoursesTabRepo

/** Builds the AllCoursesViewModel of the all-courses tab with its repo. */
class AllCoursesViewModelFactory(private val application: Application, private val repo: CoursesTabRepo) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast to T is unchecked, so this factory fits only a request for AllCoursesViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AllCoursesViewModel(application, repo) as T
    }
}
