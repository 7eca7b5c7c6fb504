/*
 * Builds CoursesTabViewModel with the given Application and repo for any requested class, ignoring
 * modelClass; the cast to T is unchecked.
 */
package courses.tab

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.CoursesTabRepo

class CoursesTabViewModelFactory(private val context: Application, private val coursesTabRepo: CoursesTabRepo) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CoursesTabViewModel(context, coursesTabRepo) as T
    }
}
