/*
 * Function object returning a new SuperCommonRepo on each invoke.
 */
package app.lessons2

import app.evmevio.SuperCommonRepo

internal object SeriesUseCaseFactory : Function0<SuperCommonRepo> {
    override fun invoke() = SuperCommonRepo()
}
