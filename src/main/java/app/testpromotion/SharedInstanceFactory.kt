package app.testpromotion

import app.evmevio.PreSyriLinRepo

/**
 * Each call returns a new PreSyriLinRepo; no instance is shared.
 */
object SharedInstanceFactory : () -> PreSyriLinRepo {
    override fun invoke(): PreSyriLinRepo {
        return PreSyriLinRepo()
    }
}
