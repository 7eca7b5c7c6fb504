/*
 * Builds the course checkout view model, handing it a fresh ProductsRepo each time.
 */
package app.course.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.ProductsRepo

class CourseCheckoutViewModelFactory :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked; every request gets this view model cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CourseDetailsCheckoutViewModel(
            productRepo = ProductsRepo()
        ) as T
    }
}
