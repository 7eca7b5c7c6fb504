package com.dornerio.tbapp.userprofile.edit

import androidx.compose.foundation.text.KeyboardActionScope as v

/**
 * Receives v and does nothing, for slots that need a handler.
 */
object EmptyReceiverAction: Function1<v, Unit> {
    override fun invoke(p1: v) {
        // no-op
    }
}
