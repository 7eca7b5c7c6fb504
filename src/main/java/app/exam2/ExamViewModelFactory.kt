package app.exam2

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.ExamRepo

/**
 * Builds an ExamViewModel backed by an ExamRepo from the given Resources for any requested class,
 * so it must only be used for ExamViewModel.
 */
@Suppress("UNCHECKED_CAST")
class ExamViewModelFactory(private val resources: Resources) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ExamViewModel(ExamRepo(resources)) as T
}
