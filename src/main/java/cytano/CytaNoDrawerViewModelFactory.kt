package cytano

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Every requested class gets a CytaNoDrawerViewModel. The unchecked cast only holds when
 * this factory is asked for that type.
 */
class CytaNoDrawerViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T
            = CytaNoDrawerViewModel(context) as T
}
