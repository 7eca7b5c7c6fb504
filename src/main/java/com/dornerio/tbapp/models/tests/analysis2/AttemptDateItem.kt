/*
 * Mutable pairing of an attempt number with a string; both fields can be reassigned.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class AttemptDateItem(var attemptNo: Int, var attemptedOnString: String)
