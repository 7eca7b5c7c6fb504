/*
 * Singleton factory that builds a new PreSyriLinRepo on every invoke.
 */
package com.dornerio.tbapp.repo.repositories

import app.evmevio.PreSyriLinRepo

object ObjectFactoryLambda : () -> PreSyriLinRepo {
    override fun invoke(): PreSyriLinRepo {
        return PreSyriLinRepo()
    }
}
