package app.coupon.ui

import androidx.compose.runtime.MutableState

internal class ToggleFlagAction(private val flag: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        // Reads the current value, then writes its negation, so each call flips the flag.
        setExpanded(flag,!isExpanded(flag))
    }
}
