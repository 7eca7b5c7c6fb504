/*
 * Creates a fresh StudentsRepo on every invocation, acting as a no-argument factory function.
 */
package com.dornerio.tbapp.repo.repositories

internal object SecondComponentFactory : () -> StudentsRepo {
    override fun invoke(): StudentsRepo = StudentsRepo()
}
