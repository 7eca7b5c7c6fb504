/*
 * Holds one list of untyped, nullable entries with value-based equality.
 */
package com.dornerio.tbapp.models.tests.attempt

data class TestAttemptGridViewListItem constructor(val list: List<Any?>)
