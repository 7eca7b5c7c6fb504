/*
 * Singleton keyboard-action callback that ignores its KeyboardActionScope and does nothing when it
 * is invoked.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.foundation.text.KeyboardActionScope

object EmptyReceiverAction: Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        // no-op
    }
}
