package app.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** Creates a view model of [kclass] with [initializer], for view models that take constructor arguments. */
class ViewModelFactory<VM : ViewModel>(
    private val kclass: KClass<VM>,
    private val initializer: () -> VM
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(kclass.java)) { "Unknown ViewModel class: ${modelClass.name}" }
        return initializer() as T
    }
}

/** The same factory, for callers that name the creator `viewModelFactory`. */
fun <VM : ViewModel> viewModelFactoryOf(kclass: KClass<VM>, viewModelFactory: () -> VM): ViewModelProvider.Factory =
    ViewModelFactory(kclass, viewModelFactory)
