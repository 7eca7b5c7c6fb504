package subjectfilter

/**
 * Carries a string key plus any payload posted through the event bus.
 */
class EventMessage(
    val key: String,
    val value: Any?
) {
    companion object EventMessageCompanion
}
