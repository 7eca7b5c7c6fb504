package app.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** Creates a view model of [viewModelClass] with [creator], for view models that take constructor arguments. */
class ViewModelFactory<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val creator: () -> VM
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(viewModelClass.java)) { "Unknown ViewModel class: ${modelClass.name}" }
        return creator() as T
    }
}
