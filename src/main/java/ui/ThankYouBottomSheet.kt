/*
 * Wraps the screen content in a Material modal bottom sheet layout whose sheet holds a thank-you
 * text and an okay button. The caller creates and owns the sheet state, so the caller decides when
 * the sheet shows and hides.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

/**
 * Shows [mainContent], with a thank-you sheet over it while [state] is shown; its button calls
 * [onDone].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ThankYouBottomSheet(
    state: ModalBottomSheetState,
    onDone: () -> Unit,
    mainContent: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.thank_you))
                // The button only calls onDone and does not touch state, so onDone has to hide the
                // sheet through state if it should close.
                Button(onClick = onDone, modifier = Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.okay))
                }
            }
        },
        content = mainContent
    )
}
