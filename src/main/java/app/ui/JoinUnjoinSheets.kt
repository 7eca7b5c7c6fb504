/*
 * Both public composables fill the private SeriesSheet: a surface-coloured column holding the
 * series title, a message and a row of buttons passed in as a composable slot. Every button only
 * calls the lambda it was given, and the sheets keep no state of their own. Button text and
 * messages come from string resources, so they follow the app's locale.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

/** The sheet after joining a masterclass series: its title, then cancel and the join confirmation. */
@Composable
fun joined(seriesTitle: String, cancelClickAction: () -> Unit, joinClickAction: () -> Unit) {
    // The message is series_joined_text, and the confirm button is labelled joined_text.
    SeriesSheet(seriesTitle, stringResource(R.string.series_joined_text)) {
        OutlinedButton(onClick = cancelClickAction) { Text(stringResource(R.string.cancel)) }
        Button(onClick = joinClickAction) { Text(stringResource(R.string.joined_text)) }
    }
}

/** The leave-series confirmation: go back, cancel, or leave the series (unjoinClickListener). */
@Composable
fun unjoined(
    seriesTitle: String,
    goBackClickAction: () -> Unit,
    cancelClickAction: () -> Unit,
    unjoinClickListener: () -> Unit
) {
    // The buttons run from least to most prominent: a text button, an outlined button, then the
    // filled leave button.
    SeriesSheet(seriesTitle, stringResource(R.string.leave_series_confirmation)) {
        TextButton(onClick = goBackClickAction) { Text(stringResource(R.string.go_back)) }
        OutlinedButton(onClick = cancelClickAction) { Text(stringResource(R.string.cancel)) }
        Button(onClick = unjoinClickListener) { Text(stringResource(R.string.leave_series)) }
    }
}

/**
 * actions is placed inside a Row, so the buttons line up horizontally in the order the caller
 * emits them, 8dp apart.
 */
@Composable
private fun SeriesSheet(title: String, message: String, actions: @Composable () -> Unit) {
    // The title, the message and the button row are spaced 12dp apart, inside 16dp of padding on
    // the surface colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = title, style = MaterialTheme.typography.h6)
        Text(text = message, style = MaterialTheme.typography.body2)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { actions() }
    }
}
