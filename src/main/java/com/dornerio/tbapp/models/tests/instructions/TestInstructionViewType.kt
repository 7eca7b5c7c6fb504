/*
 * Wraps an untyped item list and a mutable flag.
 */
package com.dornerio.tbapp.models.tests.instructions

data class TestInstructionViewType(
    val list: List<Any>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var forceAndroidUpdate = false
}
