/*
 * Wraps a single mutable instruction text as a data class.
 */
package com.dornerio.tbapp.models.tests.instructions

data class TestInstructionInfo(
    var instruction: String
)
