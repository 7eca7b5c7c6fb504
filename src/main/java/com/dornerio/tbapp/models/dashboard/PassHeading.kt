/*
 * Wraps exactly one PassesTestPassStart value; no other fields are carried.
 */
package com.dornerio.tbapp.models.dashboard

data class PassHeading(
    val passesTestPassStart: PassesTestPassStart
)
