/*
 * Lets ViewModelProvider build a CourseListViewModel that takes the given Application and
 * CoursesTabRepo.
 */
package app.course.list

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.CoursesTabRepo

/** Builds the CourseListViewModel of a category screen with its repo. */
class CourseListViewModelFactory(private val context: Application, private val repo: CoursesTabRepo) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, a CourseListViewModel comes back through an unchecked
        // cast.
        return CourseListViewModel(context, repo) as T
    }
}
