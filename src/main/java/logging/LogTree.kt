/*
 * Base class for log outputs that subclasses complete by implementing emit. log forwards every
 * call to emit without consulting isLoggable, which defaults to true.
 */
package logging

abstract class LogTree {
    open fun isLoggable(
        priority: Logger.Priority,
        tag: String?
    ) = true

    protected abstract fun emit(
        priority: Logger.Priority,
        tag: String?,
        t: Throwable?,
        message: String?
    )

    fun log(priority: Logger.Priority, tag: String?, t: Throwable?, message: String?) {
        emit(priority, tag, t, message)
    }
}
