/*
 * Creates ExamVideosListViewModel with the given Resources for ViewModelProvider. Whatever
 * modelClass is asked for, it returns that view model, cast unchecked to T.
 */
package exam.videos.ui

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExamVideosViewModelFactory(
    private val resources: Resources
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExamVideosListViewModel(resources) as T
    }
}
