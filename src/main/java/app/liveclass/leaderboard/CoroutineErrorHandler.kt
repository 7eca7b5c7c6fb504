/*
 * Coroutine exception handler, registered under the given key, for the leaderboard view model: an
 * uncaught failure in a coroutine it is installed on is printed and posted to classResult as
 * RequestResult.Error.
 */
package app.liveclass.leaderboard

import com.dornerio.tbapp.network.RequestResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LiveClassLeaderBoardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Caught $exception")
        viewModel.classResult.postValue(RequestResult.Error(exception))
    }
}
