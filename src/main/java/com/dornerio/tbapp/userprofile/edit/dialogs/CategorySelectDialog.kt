/*
 * Shows the server's category list as radio rows in a Compose bottom sheet. The constants come
 * from the activity's EditProfileViewModel and are fetched only when no success is cached. The
 * current selection is read live from the view model's category. A tap writes the chosen category
 * and closes the sheet at once, so there is no separate save step.
 */
package com.dornerio.tbapp.userprofile.edit.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.userprofile.edit.EditProfileViewModel
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.userprofile.edit.models.constantmodels.ConstantData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the reservation categories the server offers (the constants the profile
 * editor loads); a tap sets the category in the activity's EditProfileViewModel and closes it.
 */
class CategorySelectDialog : BottomSheetDialogFragment() {

    /**
     * Returns a ComposeView, so the sheet's UI is entirely the composition built below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Activity scope, so the profile editor sees the category set here.
        val viewModel = ViewModelProvider(requireActivity())[EditProfileViewModel::class.java]
        // Reuses cached constants; while loading, the sheet is empty.
        if (viewModel.constantDataResult.value !is RequestResult.Success) viewModel.getConstantData()
        return ComposeView(requireContext()).apply {
            setContent {
                // Null for a missing, failed or non-ConstantData result, which renders no rows.
                val constants = (viewModel.constantDataResult.observeAsState().value as? RequestResult.Success)?.data as? ConstantData
                // Observed, so the radio marks follow the view model value as it changes.
                val selected = viewModel.category.observeAsState().value
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // Rows are listed in the order the server sent them.
                    constants?.constantLists?.casteCategories?.forEach { category ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Assigning value needs the main thread, which holds for a
                                    // click handler.
                                    viewModel.category.value = category
                                    // Dismissing allowing state loss avoids an exception if the
                                    // state was already saved.
                                    dismissAllowingStateLoss()
                                }
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With onClick null, taps are handled by the row's clickable.
                            RadioButton(selected = category == selected, onClick = null)
                            Text(category, modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        }
    }
}
