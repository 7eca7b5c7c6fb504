/*
 * Shows a read-only education field that opens a dialog when tapped, then writes the chosen
 * degrees back as text. An invisible overlay on the field clears focus and calls
 * openEducationDialog. That call shows one shared AddEducationDialog and observes
 * viewModel.degrees. Each set the LiveData emits is sorted, joined with newlines and passed to
 * updateEducation. The dialog and the observer sit in file-level variables, so every
 * EducationSection shares them across recompositions.
 */
package app.profilecategory

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.dornerio.tbapp.userprofile.edit.dialogs.AddEducationDialog
import app.ui.typography.ThemeColors
import app.auth.ui.emailField as EditProfileTextField
import app.userprofile.edit.EditProfileViewModel

/**
 * Created on first use and then reused for every later open.
 */
private var educationDialog: AddEducationDialog? = null

/**
 * Kept so the last registered observer can be removed before a new one is added.
 */
private var educationObserver: Observer<Set<String>?>? = null

@Composable
fun EducationSection(
    title: String? = "",
    updateEducation: (educationString: String) -> Unit,
    viewModel: EditProfileViewModel,
    label: String = "Education",
    focusManager: FocusManager
) {
    // The host must be an AppCompatActivity, or this cast throws. It supplies both the fragment
    // manager and the lifecycle owner.
    val context = LocalContext.current as AppCompatActivity
    Box {
        // A null title falls back to "Add Education". The empty lambda means typing is not what
        // changes the value.
        EditProfileTextField(
            Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
            KeyboardOptions(keyboardType = KeyboardType.Text),
            label,
            Icons.Filled.KeyboardArrowDown,
            title ?: "Add Education",
            {},
            true,
            ThemeColors.textFieldColor
        )
        // Invisible overlay: tapping the field opens the education dialog instead of editing it
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(0f)
                .clickable {
                    focusManager.clearFocus()
                    openEducationDialog(viewModel, context, updateEducation)
                }
        )
    }
}


/**
 * Public entry point that only forwards to showEducationDialog.
 */
fun openEducationDialog(viewModel: EditProfileViewModel, context: AppCompatActivity, updateEducation: (educationString: String) -> Unit) {
    showEducationDialog(viewModel, context, updateEducation)
}

private fun showEducationDialog(viewModel: EditProfileViewModel, context: AppCompatActivity, updateEducation: (educationString: String) -> Unit) {
    if (educationDialog == null) {
        educationDialog = AddEducationDialog()
    }
    educationDialog?.let {
        // Calling show on a fragment that is already added throws IllegalStateException, so
        // repeated taps are skipped while the dialog is open.
        if (!it.isAdded) it.show(context.supportFragmentManager, "addEducationDialog")
    }
    // The previous observer is removed before a new one is added, so each change runs
    // updateEducation once.
    educationObserver?.let { viewModel.degrees.removeObserver(it) }
    // The observer is bound to the activity's lifecycle. LiveData hands it the current value once
    // it is active, so updateEducation can run right away.
    educationObserver = Observer<Set<String>?> { educationList ->
        formatEducationLines(updateEducation, educationList)
    }.also { viewModel.degrees.observe(context, it) }
}

/**
 * A null set produces "". Example: {"MSc", "", "BSc"} sorts to "", "BSc", "MSc". The empty entry
 * is skipped, giving "BSc\nMSc\n", which is trimmed to "BSc\nMSc".
 */
private fun formatEducationLines(updateEducation: (educationString: String) -> Unit, educationList: Set<String>?) {
    var formattedString = ""
    educationList?.let {
        for (s in educationList.sorted()) {
            if (!s.isNullOrEmpty()) formattedString += "$s\n"
        }
        // The string is either empty or ends with a newline, so this drops only the trailing
        // separator.
        if (formattedString.length > 1) formattedString = formattedString.dropLast(1)
    }
    updateEducation(formattedString)
}
