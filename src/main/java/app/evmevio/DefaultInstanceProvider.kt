package app.evmevio

internal object DefaultInstanceProvider: () -> ObreDexRepo {
    /**
     * Returns a new repository on each call; no instance is shared between callers.
     */
    override fun invoke(): ObreDexRepo {
        return ObreDexRepo()
    }
}
