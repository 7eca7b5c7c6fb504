/*
 * Supplies FeedbackViewModel instances that all share the one CommonFeedbackRepository this
 * factory creates, whatever modelClass is asked for.
 */
package app.feedback2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository

class FeedbackViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    private val repository = CommonFeedbackRepository()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedbackViewModel(repository) as T
    }
}
