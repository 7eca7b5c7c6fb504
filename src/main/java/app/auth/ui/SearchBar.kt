package app.auth.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.bodyLarge
import app.ui.typography.grey500

/**
 * One-line search field: the search icon in front, the placeholder while the value is empty, and a
 * clear icon once something is typed; the icon hands the clearing to onClear.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = bodyLarge,
        singleLine = true,
        placeholder = { Text(placeholder, style = bodyLarge, color = grey500) },
        leadingIcon = SearchIconHolder.searchIconLambda,
        trailingIcon = if (value.isEmpty()) null else {
            {
                IconButton(onClick = onClear) {
                    Icon(Icons.Filled.Close, contentDescription = "Clear search", tint = grey500)
                }
            }
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = MaterialTheme.colors.secondary,
            cursorColor = MaterialTheme.colors.secondary
        ),
    )
}
