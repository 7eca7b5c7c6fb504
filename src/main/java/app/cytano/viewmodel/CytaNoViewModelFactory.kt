package app.cytano.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.CytaNoRepository

class CytaNoViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always returns a CytaNoViewModel backed by a new repository,
     * so the unchecked cast holds only when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CytaNoViewModel(context, CytaNoRepository()) as T
    }
}
