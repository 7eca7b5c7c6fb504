package app.dashboard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Installed under the handler key given by the caller, so it replaces any other handler in that
 * context.
 */
class ExamResponseExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The message is built but never logged; only the stack trace is printed.
        "getNewExamResponse: ${exception.printStackTrace()}"
    }
}
