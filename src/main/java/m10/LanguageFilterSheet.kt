/*
 * Compose sheet that lists the course languages of a goal. Loading starts once per goal id, the
 * list comes from the filter view model's state flow, and the current choice is read from the
 * shared view model. Tapping a row or its radio button passes that language and the goal id to
 * selectLanguage, and the close icon calls onDismiss. Nothing in this function closes the sheet
 * after a pick.
 */
package m10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.syrilin.SyriLinSharedViewModel
import o10.FilterViewModel

/**
 * The course language sheet of a goal: one row per language the goal offers, the current course
 * language marked; picking a row hands the language to the filter view model (the sheet's
 * fragment applies it and closes).
 */
@Composable
fun LanguageFilterSheet(
    filterViewModel: FilterViewModel,
    languageViewModel: SyriLinSharedViewModel,
    goalId: String,
    onDismiss: () -> Unit
) {
    // Keyed on goalId, so the load runs on the first composition and again only when the goal
    // changes, not on every recomposition.
    LaunchedEffect(goalId) { filterViewModel.loadLanguages(goalId) }
    // Recomposes whenever the languages flow emits; until loading finishes, the list shows
    // whatever value the flow started with.
    val languages = filterViewModel.languages.collectAsState().value
    val current = languageViewModel.getCourseLanguage()?.language
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Course Language", style = MaterialTheme.typography.h6)
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
            }
        }
        LazyColumn {
            items(languages) { language ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { filterViewModel.selectLanguage(language, goalId) }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A row is marked when its titles string equals the current course language,
                    // so the match is on text alone. If no title equals it, for example when there
                    // is no course language yet, no row is marked.
                    RadioButton(
                        selected = language.titles == current,
                        onClick = { filterViewModel.selectLanguage(language, goalId) }
                    )
                    Text(text = language.titles, style = MaterialTheme.typography.body1)
                }
            }
        }
    }
}
