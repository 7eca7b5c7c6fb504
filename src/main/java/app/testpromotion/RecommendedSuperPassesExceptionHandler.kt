package app.testpromotion

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Installed as a coroutine context element; the key must be CoroutineExceptionHandler.Key for the
 * coroutine machinery to find this handler.
 */
class RecommendedSuperPassesExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only a stack trace is printed; the failing coroutine gets no result.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Prints the stack trace; the built message itself is not used
        "getRecommendedSuperPasses: ".plus(exception.printStackTrace())
    }
}
