/*
 * Singleton zero-argument function that builds a new NPSRepo on every call.
 */
package com.dornerio.tbapp.repo.repositories

object ApiServiceFactory :() -> NPSRepo {

    override fun invoke(): NPSRepo {
        return NPSRepo()
    }

}
