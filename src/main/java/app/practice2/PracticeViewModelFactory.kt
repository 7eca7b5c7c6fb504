/*
 * Builds a PracticeViewModel from the given context and a new PracticeRepo, then casts it to the
 * requested class.
 */
package app.practice2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.PracticeRepo

class PracticeViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PracticeViewModel(context, PracticeRepo()) as T
}
