/*
 * Sets the shared flag to true on every call, for use as a click handler.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
