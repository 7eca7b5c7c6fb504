/*
 * Supplies a new ObreDexLandingRepo on each call, with no caching.
 */
package app.evmevio

internal object DefaultInstanceProvider: () -> ObreDexLandingRepo {
    override fun invoke(): ObreDexLandingRepo {
        return ObreDexLandingRepo()
    }
}
