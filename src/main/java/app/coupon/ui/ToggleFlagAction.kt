package app.coupon.ui

import androidx.compose.runtime.MutableState

internal class ToggleFlagAction(private val flag: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        // Reads the current value, then writes its negation, so each call flips the flag.
        setExpanded(flag,!isExpanded(flag))
    }
}

/** The expanded flag of a collapsible coupon block, read from its state. */
internal fun isExpanded(flag: MutableState<Boolean>): Boolean = flag.value

internal fun setExpanded(flag: MutableState<Boolean>, expanded: Boolean) {
    flag.value = expanded
}
