/*
 * Builds the sheet in Compose over the activity-scoped EditProfileViewModel. Constants are fetched
 * only if no success is cached, and the degree rows appear once the result arrives. Ticks are kept
 * in a local state list, seeded once from the view model's degrees. Nothing reaches the view model
 * until Save, which writes the whole set.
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
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.userprofile.edit.EditProfileViewModel
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.userprofile.edit.models.constantmodels.ConstantData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the academic degrees the server offers, with the user's degrees ticked;
 * saving puts the ticked set into the activity's EditProfileViewModel (degrees) and closes it.
 */
class AddEducationDialog : BottomSheetDialogFragment() {

    /**
     * Returns a ComposeView, so the UI is entirely the composition set below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the activity's instance, so degrees written here are read by the profile editor.
        val viewModel = ViewModelProvider(requireActivity())[EditProfileViewModel::class.java]
        // Fetches only if no success is cached. Until the result arrives, the list is empty and
        // only the Save button shows.
        if (viewModel.constantDataResult.value !is RequestResult.Success) viewModel.getConstantData()
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState recomposes when the result arrives; a non-success value or any
                // other payload type gives null and no rows.
                val constants = (viewModel.constantDataResult.observeAsState().value as? RequestResult.Success)?.data as? ConstantData
                // Seeded from degrees only on the first composition and kept across
                // recompositions. Ticked degrees that the server list lacks stay in the set.
                val ticked = remember { mutableStateListOf<String>().apply { addAll(viewModel.degrees.value.orEmpty()) } }
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    constants?.constantLists?.academicDegrees?.forEach { degree ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { if (!ticked.remove(degree)) ticked.add(degree) }
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With onCheckedChange null, the whole row's clickable handles taps.
                            Checkbox(checked = degree in ticked, onCheckedChange = null)
                            Text(degree, modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                    // toSortedSet drops duplicates and orders the degrees by natural string order
                    // before they replace the view model value.
                    Button(
                        onClick = {
                            viewModel.degrees.value = ticked.toSortedSet()
                            dismissAllowingStateLoss()
                        },
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    ) {
                        Text(getString(R.string.save_profile))
                    }
                }
            }
        }
    }
}
