/*
 * Builds AttemptedTestsViewModel from the screen's arguments for ViewModelProvider.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AttemptedTestsViewModelFactory(
    private val context: Context,
    private val isQuiz: Boolean,
    private val targetId: String
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Any modelClass gets an AttemptedTestsViewModel, hence the unchecked cast; the application
     * context supplies the app's resources.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AttemptedTestsViewModel(context.applicationContext, isQuiz, targetId) as T
}
