/*
 * Passes courseId into the ViewModel, which a no-argument factory cannot do. create returns a
 * CytaNoQuestionViewModel whatever modelClass is requested.
 */
package app.cytano.questions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CytaNoQuestionViewModelFactory(private val courseId: Int) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CytaNoQuestionViewModel(courseId) as T
    }
}
