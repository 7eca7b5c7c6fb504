/*
 * Creates a fresh StudentDataRepository on every invocation, acting as a no-argument factory
 * function.
 */
package com.dornerio.tbapp.repo.repositories

internal object ComponentFactory : () -> StudentDataRepository {
    override fun invoke(): StudentDataRepository = StudentDataRepository()
}
