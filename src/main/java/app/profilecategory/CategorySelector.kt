/*
 * Shows a category field whose taps open a dialog fragment, and feeds the category chosen there
 * back to the caller. The composable draws the field and a transparent clickable overlay. A tap
 * clears focus, then goes through openCategoryDialog to showCategoryDialog. That function shows
 * one shared dialog instance and subscribes the caller's callback to the view model's category
 * LiveData. The dialog, the view model and the current observer live in file-level fields, so
 * every SelectCategory on screen shares them.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.ui.emailField
import app.ui.typography.ThemeColors
import app.userprofile.edit.EditProfileViewModel
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.userprofile.edit.dialogs.CategorySelectDialog

@Composable
fun SelectCategory(
    category: String = "General",
    updateCategory: (String) -> Unit,
    editProfileViewModel: EditProfileViewModel,
    inputLabel: String = stringResource(R.string.dob_string),
    focusManager: FocusManager
) {
    // The cast requires the composable to be hosted in an AppCompatActivity; any other context
    // throws ClassCastException. The activity supplies the fragment manager and the lifecycle
    // owner for the observer.
    val context = LocalContext.current as AppCompatActivity

    Box {
        emailField(Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
            KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            inputLabel,
            Icons.Filled.KeyboardArrowDown,
            category,
            {},
            true,
            ThemeColors.grey700)

        // Invisible overlay on top of the field that opens the category dialog on tap
        Box(modifier = Modifier
            .matchParentSize()
            .alpha(0f)
            .clickable {
                focusManager.clearFocus()
                openCategoryDialog(editProfileViewModel, context, updateCategory)
            }
        )
    }
}

/**
 * File-level state kept across taps and recompositions: the dialog is created once and reused, and
 * categoryObserver holds the last subscription so it can be removed.
 */
private var categoryDialog: CategorySelectDialog? = null
private var viewModel: EditProfileViewModel? = null
private var categoryObserver: Observer<String>? = null

fun openCategoryDialog(
    editProfileViewModel: EditProfileViewModel,
    context2: AppCompatActivity,
    updateState: (String) -> Unit
) {
    showCategoryDialog(editProfileViewModel, context2, updateState)
}

private fun showCategoryDialog(
    editProfileViewModel: EditProfileViewModel,
    context2: AppCompatActivity,
    updateCategory: (String) -> Unit
) {
    viewModel = ViewModelProvider(context2).get(EditProfileViewModel::class.java)
    if (categoryDialog == null) {
        categoryDialog = CategorySelectDialog()
    }
    categoryDialog?.run {
        // isAdded stops a second show of the same fragment when a tap arrives while it is still
        // attached.
        if (!isAdded) show(
            context2.supportFragmentManager,
            "categorySelectDialog"
        )
    }
    // The observer from an earlier tap is removed first, so each emission calls
    // updateCategory once.
    categoryObserver?.let { editProfileViewModel.category.removeObserver(it) }
    categoryObserver = Observer<String> { updateCategory(it) }.also {
        // Observing with the activity as lifecycle owner ties the subscription to that activity,
        // and LiveData hands its current value, if one is set, to the new observer once it is
        // active.
        editProfileViewModel.category.observe(context2, it)
    }
}
