/*
 * Sends log calls to every registered LogTree. logLazy builds the message only if at least one
 * tree accepts the priority and tag. dispatch then sends it to every tree, including trees whose
 * isLoggable returned false.
 */
package logging

object Logger {
    enum class Priority {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        ASSERT
    }

    private val trees = mutableListOf<LogTree>()

    fun isLoggable(
        priority: Priority,
        tag: String?
    ) = trees.any { it.isLoggable(priority, tag) }

    fun logLazy(priority: Priority, tag: String?, t: Throwable?, message: () -> String) {
        if (isLoggable(priority, tag)) {
            dispatch(priority, tag, t, message.invoke())
        }
    }

    fun dispatch(priority: Priority, tag: String?, t: Throwable?, message: String?) {
        trees.forEach {
            it.log(priority, tag, t, message)
        }
    }

    /**
     * Logs at DEBUG, with no throwable or tag unless they are given.
     */
    fun debug(message: () -> String, t: Throwable? = null, tag: String? = null) {
        logLazy(Priority.DEBUG, tag, t, message)
    }
}
