package masterclass.landing

/** Delegates to the supplied [action] without modification. */
internal class PassThroughAction(private val action: () -> Unit) : () -> Unit {
    /**
     * Adds no behaviour of its own; each invocation runs the wrapped action once.
     */
    override fun invoke() = action()
}
