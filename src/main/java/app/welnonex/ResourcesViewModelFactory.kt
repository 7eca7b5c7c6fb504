package app.welnonex

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the solutions screen's ResourcesViewModel, as the other packages' factories of this name do. */
class ResourcesViewModelFactory(private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ResourcesViewModel() as T
}
