package app.evmevio

/**
 * Each call returns a new PreSyriLinRepo, so callers never share one instance.
 */
internal object Factory : () -> PreSyriLinRepo {
    override fun invoke(): PreSyriLinRepo {
        return PreSyriLinRepo()
    }
}
