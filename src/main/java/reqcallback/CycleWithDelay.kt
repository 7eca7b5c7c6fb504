package reqcallback

import kotlinx.coroutines.delay

/**
 * Hands each element to [onNext] in turn, [delayMillis] apart, starting again from the first once
 * the last was shown; runs until the calling coroutine is cancelled. An empty list hands nothing.
 */
suspend fun <T> ListIterator<T>.cycleWithDelay(delayMillis: Long = 2000L, onNext: (T) -> Unit) {
    if (!hasNext() && !hasPrevious()) return
    while (true) {
        if (!hasNext()) {
            while (hasPrevious()) previous()
        }
        onNext(next())
        delay(delayMillis)
    }
}
