/*
 * Creates a CourseSearchViewModel from the given application and repository, and returns it cast
 * to whatever model class was requested.
 */
package coursesearch

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.CourseSearchRepo

class CourseSearchViewModelFactory(
    private val context: Application,
    private val repo: CourseSearchRepo
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CourseSearchViewModel(context, repo) as T
    }
}
