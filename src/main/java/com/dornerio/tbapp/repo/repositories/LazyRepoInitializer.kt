/*
 * Builds a new MasterclassLeftParams on every call, usable as a no-argument factory.
 */
package com.dornerio.tbapp.repo.repositories

internal object LazyRepoInitializer : () -> MasterclassLeftParams {

    override fun invoke(): MasterclassLeftParams = MasterclassLeftParams()
}
