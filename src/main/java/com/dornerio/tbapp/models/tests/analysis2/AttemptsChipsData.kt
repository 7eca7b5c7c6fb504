/*
 * Wraps a read-only list typed Any, so element types go unchecked at compile time.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class AttemptsChipsData(val attemptsList: List<Any>)
