package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that background work such as lead posting runs on. */
object DispatcherProvider {

    fun io(): CoroutineDispatcher = Dispatchers.IO
}
