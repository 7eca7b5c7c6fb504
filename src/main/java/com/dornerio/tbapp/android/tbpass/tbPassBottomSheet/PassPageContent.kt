/*
 * Draws the pass page's confetti background. The confetti is on only while the sheet's view model
 * reports the error value "passPage". observeAsState recomposes on each new value, and the null
 * seen before the first value counts as off.
 */
package com.dornerio.tbapp.android.tbpass.tbPassBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.pass.ui.ConfettiBackground

internal class PassPageContent(
    private val sheet: TBPassBottomSheet
) {
    @Composable
    operator fun invoke() {
        ConfettiBackground(
            sheet.viewModel.getErrorLiveData().observeAsState().value == "passPage"
        )
    }

}
