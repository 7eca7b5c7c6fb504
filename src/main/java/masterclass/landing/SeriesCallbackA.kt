/*
 * Runs the supplied Job-returning action and discards the returned Job.
 */
package masterclass.landing

import kotlinx.coroutines.Job

internal class SeriesCallbackA(private val action: () -> Job) : () -> Unit {
    override fun invoke() {
        action()
    }
}
