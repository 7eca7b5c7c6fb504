/*
 * Whatever model class is requested, this factory builds a CourseViewModel from the stored id, a
 * CourseRepo and a CourseModuleListRepository, both created from the given resources.
 */
package app.course.unpurchased

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.CourseModuleListRepository

class CourseDemoViewModelFactory(
    private val resources: Resources,
    private val id: String
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CourseViewModel(CourseRepo(resources), id, CourseModuleListRepository(resources)) as T
    }
}
