/*
 * Writes and reads the countdown text held in a Compose state.
 */
package app.pass.offer

import androidx.compose.runtime.MutableState

internal fun writeTimerValue(v: MutableState<String>, value: String) {
    v.value = value
}

internal fun readTimerValue(v: MutableState<String>) = v.value
