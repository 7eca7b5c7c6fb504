package app.work.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * A [ListenableFuture] backed by a [Job]
 */
class JobFuture<R> constructor(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create<R>()
) : ListenableFuture<R> by underlying {
    /**
     * The future's outcome follows the job: a failure is passed on unwrapped where possible, and a
     * cancellation cancels the future.
     */
    init {
        job.invokeOnCompletion { failure ->
            if (failure == null) {
                // A normally completed job must already have set the result through setResult
                require(underlying.isDone)
            } else if (failure is CancellationException) {
                // Passing true asks for any running work to be interrupted when the future is
                // cancelled.
                underlying.cancel(true)
            } else {
                // The cause is reported when present so callers see the underlying error rather
                // than its wrapper.
                underlying.setException(failure.cause ?: failure)
            }
        }
    }

    /**
     * Completes the underlying future with [result].
     */
    fun setResult(result: R) {
        // Must be called before the job completes normally, or the completion check throws.
        underlying.set(result)
    }
}
