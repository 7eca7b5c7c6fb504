/*
 * Immutable wrapper around an untyped item list.
 */
package com.dornerio.tbapp.models.tests.instructions

data class TestOptionalSectionSummaryData(
    val list: List<Any>
)
