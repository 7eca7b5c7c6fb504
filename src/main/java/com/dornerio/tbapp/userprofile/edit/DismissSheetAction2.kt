/*
 * Keyboard-action callback that, when invoked, calls clearFocus on the held FocusManager and
 * ignores its scope argument.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class DismissSheetAction2(private val sheetState: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        sheetState.clearFocus()
    }
}
