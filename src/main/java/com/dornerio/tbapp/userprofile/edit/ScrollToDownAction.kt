/*
 * Suspend block scrolling the given ScrollState 1000 pixels down; scrollTo clamps at the maximum,
 * so near the end it stops at the bottom.
 */
package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ScrollState

class ScrollToDownAction(private val pass: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pass.scrollTo(pass.value + 1000)
    }
}
