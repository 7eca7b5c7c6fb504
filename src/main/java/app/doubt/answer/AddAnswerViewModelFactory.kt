/*
 * Builds AddAnswerViewModel for ViewModelProvider, giving every instance its own new DoubtsRepo
 * whatever modelClass is asked for.
 */
package app.doubt.answer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerio.tbapp.repo.repositories.DoubtsRepo

class AddAnswerViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddAnswerViewModel(DoubtsRepo()) as T
    }
}
