package app.pass.ui

// Click handler that does nothing.
internal object EmptyAction : Function0<Unit> {

    /**
     * Empty on purpose so it can be passed wherever a click lambda is required.
     */
    override fun invoke() {
    }
}
