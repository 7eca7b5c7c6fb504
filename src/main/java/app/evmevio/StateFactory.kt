/*
 * Builds a new LandingState on every call, so no state is shared between calls.
 */
package app.evmevio

import app.state.LandingState

internal object StateFactory : () -> LandingState {
    override fun invoke(): LandingState = LandingState()
}
