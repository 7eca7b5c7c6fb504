package app.cytano.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerio.tbapp.repo.repositories.CytaNoRepository

class SharedViewModelFactory(
    private val context: Context
) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Always builds CytaNoSharedViewModel, whatever modelClass is asked for. The unchecked
     * cast only holds when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CytaNoSharedViewModel(
            context,
            CytaNoRepository()
        ) as T
    }
}
