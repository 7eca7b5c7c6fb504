/*
 * Builds an XItemViewModel with the given context and a new XRepository, whatever class is
 * requested. The unchecked cast holds only when that class is XItemViewModel or a supertype.
 */
package app.xitems

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.XRepository

class XItemViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return XItemViewModel(context, XRepository()) as T
    }
}
