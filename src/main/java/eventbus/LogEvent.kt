package eventbus

/**
 * A log entry posted on the event bus: its message, and the failure it reports (by default one
 * made from the message). Screens that subscribe add it to the crash reporter's log.
 */
class LogEvent(@JvmField val message: String, @JvmField val throwable: Throwable = Throwable(message))
