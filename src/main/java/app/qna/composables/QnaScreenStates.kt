/*
 * Neither composable holds state. The chooser receives the current language and reports choices
 * and dismissals through callbacks, so the caller must update selectedLanguage and hide the sheet
 * itself.
 */
package app.qna.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

/** The question page while its data loads: a progress indicator in the middle. */
@Composable
fun RenderScreenLoading() {
    // Fills the whole page so the indicator is centred on screen rather than within a smaller
    // parent.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The language sheet of the question page: one row per language of the page, the current one
 * checked; a tap on a row chooses it, a tap on the dimmed backdrop closes the sheet.
 */
@Composable
fun LanguageChooserContent(
    selectedLanguage: String,
    languages: List<String>,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // A full-screen translucent black backdrop whose tap calls onDismiss; the bottom alignment
    // places the column as a sheet along the lower edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x88000000))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The empty clickable with no indication consumes taps on the sheet so they do not fall
        // through to the backdrop and dismiss it. remember keeps one interaction source across
        // recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.change_language),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // The row and its radio button both call onLanguageSelected, so a tap anywhere on the
            // row chooses that language. Choosing does not close the sheet here.
            languages.forEach { language ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onLanguageSelected(language) }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Checked by plain string equality; if selectedLanguage is not in languages,
                    // no row is checked.
                    RadioButton(selected = language == selectedLanguage, onClick = { onLanguageSelected(language) })
                    Text(text = language, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
