/*
 * Three composables wrap the Material OutlinedTextField with a shared body text style and a
 * headline-styled label. Each takes its modifier and keyboard options from the caller and reports
 * edits through onValueChange, so the field's state stays with the caller. They differ in the
 * trailing slot and in focus colors: a tinted icon, an icon that swaps to a submit button, or no
 * icon with caller-supplied keyboard actions.
 */
package app.auth.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.typography.blue500
import app.ui.typography.bodyLarge
import app.ui.typography.headlineSmall

/**
 * The label text fills both the label and placeholder slots. The default tint of Color.Unspecified
 * makes Icon apply no tint, so the vector keeps its own colors.
 */
@Composable
fun emailField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    label: String = "Name",
    trailingIcon: ImageVector,
    placeholder: String = "",
    onValueChange: (String) -> Unit,
    disabled: Boolean = false,
    color: Color = Color.Unspecified
) {
    // The first three arguments are passed by position, so they must stay in OutlinedTextField's
    // parameter order.
    OutlinedTextField(
        placeholder,
        onValueChange,
        modifier,
        textStyle = bodyLarge,
        label = {
            Text(label, style = headlineSmall)
        },
        placeholder = {
            Text(label)
        },
        trailingIcon = {
            Icon(trailingIcon, "Verified User", tint = color)
        },
        isError = !disabled,
        keyboardOptions = keyboardOptions
    )
}

/**
 * The trailing slot follows isVerifying. While it is true, the placeholder string becomes the
 * button's text and onSubmit runs on click. Otherwise the tinted icon is shown.
 */
@Composable
fun submitField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    label: String = "Name",
    trailingIcon: ImageVector,
    color: Color = Color.Unspecified,
    placeholder: String = "Submit",
    onSubmit: () -> Unit = {},
    supportingText: String = "",
    onValueChange: (String) -> Unit,
    disabled: Boolean = false,
    readOnly: Boolean = true,
    isVerifying: Boolean
) {
    // Focused border and label use the secondaryVariant color, while keyboardActionField uses
    // secondary.
    OutlinedTextField(
        supportingText,
        onValueChange,
        modifier,
        readOnly,
        textStyle = bodyLarge,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = MaterialTheme.colors.secondaryVariant,
            focusedLabelColor = MaterialTheme.colors.secondaryVariant
        ),
        label = {
            Text(label, style = headlineSmall)
        },
        placeholder = {
            Text(label)
        },
        trailingIcon = {
            // The icon, or a submit button while verifying
            if (!isVerifying) {
                Icon(trailingIcon, "Verified User", tint = color)
            } else {
                // The button has 8dp of inner padding on each side and 4dp above and below, plus
                // 16dp of outer horizontal padding. Wrapping onSubmit in a lambda calls whatever
                // onSubmit this composition received at click time.
                PaddedBadgedButton(
                    backgroundColor = blue500,
                    contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = placeholder,
                    onClick = { onSubmit() }
                )
            }
        },
        isError = !disabled,
        keyboardOptions = keyboardOptions
    )
}

/**
 * This field has no trailing icon or placeholder slot. The caller's keyboardActions decide what
 * the IME action key does.
 */
@Composable
fun keyboardActionField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    label: String = "Name",
    placeholder: String = "",
    onValueChange: (String) -> Unit,
    disabled: Boolean = false,
    readOnly: Boolean = true,
    keyboardActions: KeyboardActions
) {
    OutlinedTextField(
        placeholder,
        onValueChange,
        modifier,
        readOnly,
        textStyle = bodyLarge,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = MaterialTheme.colors.secondary,
            focusedLabelColor = MaterialTheme.colors.secondary
        ),
        label = {
            Text(label, style = headlineSmall)
        },
        isError = !disabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
