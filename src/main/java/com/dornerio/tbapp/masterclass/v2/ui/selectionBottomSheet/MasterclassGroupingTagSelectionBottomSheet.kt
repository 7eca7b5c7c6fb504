/*
 * Shows a full-screen bottom sheet whose Compose content is a search results screen driven by a
 * view model shared with the host activity. The caller passes a parcelable selection bundle
 * through newInstance. onCreateView builds the shared view model before setting the content, and
 * onViewCreated then fetches groupings, forwards the preselected super group id and starts
 * watching for a tag selection. Any emission of that selection closes the sheet, and closing it
 * clears the shared search query.
 */
package com.dornerio.tbapp.masterclass.v2.ui.selectionBottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.GroupingTagSelectionBundle
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingSharedViewModel
import app.masterclass.ui.SearchResultsScreen
import app.paging.toLiveData
import app.masterclass.selection.MasterclassSeriesRepoImpl
import app.ui.typography.AppTheme
import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.paging.ViewModelFactory

class MasterclassGroupingTagSelectionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Refilled from the arguments in loadSelectionArguments, and becomes null if no selection
     * bundle was passed.
     */
    private var groupingTags: List<MasterclassGroupingTag>? = ArrayList()
    private var selectedSuperGroupId: String = ""
    private lateinit var masterclassLandingSharedViewModel: MasterclassLandingSharedViewModel
    private var sheetDialog: Dialog? = null

    companion object {
        private const val SELECTION_BUNDLE_KEY = "selectionBundle"
        fun newInstance(groupingTagSelectionBundle: GroupingTagSelectionBundle): MasterclassGroupingTagSelectionBottomSheet {
            // Passing data as arguments lets the fragment manager recreate the sheet with the same
            // bundle.
            val args = Bundle().apply {
                putParcelable(SELECTION_BUNDLE_KEY, groupingTagSelectionBundle)
            }
            return MasterclassGroupingTagSelectionBottomSheet().apply {
                arguments = args
            }
        }
    }

    private fun init() {
        masterclassLandingSharedViewModel.fetchAllMasterclassGroupings()
        loadSelectionArguments()
        observeSelectionDismiss()
    }

    private fun observeSelectionDismiss() {
        // Every emitted selection dismisses, whatever its value, and the view lifecycle owner
        // stops the observation once the sheet's view is destroyed.
        masterclassLandingSharedViewModel.tagSelection.toLiveData().observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so the sheet shares one instance with the
        // landing screen, and the factory lambda runs only when the activity holds none yet.
        activity?.let {
            masterclassLandingSharedViewModel =
                ViewModelProvider(
                    it,
                    ViewModelFactory(MasterclassLandingSharedViewModel::class) {
                        MasterclassLandingSharedViewModel(
                            GetMasterclassGroupingsUseCase(
                                MasterclassSeriesRepoImpl()
                            )
                        )
                    }
                )
                    .get(MasterclassLandingSharedViewModel::class.java)
        }
    }

    private fun readGroupingTags(): List<MasterclassGroupingTag>? {
        val selectionBundle: GroupingTagSelectionBundle? =
            arguments?.getParcelable(SELECTION_BUNDLE_KEY)
        return selectionBundle?.listOfGroupingTags
    }

    private fun loadSelectionArguments() {
        val selectionBundle: GroupingTagSelectionBundle? =
            arguments?.getParcelable(SELECTION_BUNDLE_KEY)

        if (selectionBundle != null) {
            selectedSuperGroupId = selectionBundle.selectedSuperGroupID
            // An empty id is not forwarded: selectedSuperGroupID "" leaves the view model's
            // current id, while "g1" calls setSuperGroupId("g1").
            if (selectedSuperGroupId.isNotEmpty()) {
                masterclassLandingSharedViewModel.setSuperGroupId(selectedSuperGroupId)
            }
        }
        groupingTags = readGroupingTags()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent background lets the Compose content draw its own shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.also {
            sheetDialog = it
        }
        // This must run before setContent and before onViewCreated calls init, since both read the
        // lateinit view model.
        initViewModel()
        return context?.let {
            ComposeView(it).apply {
                setContent(
                    content = {
                        AppTheme {

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                SearchResultsScreen(masterclassLandingSharedViewModel)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The activity-scoped view model outlives this sheet, so the query is reset here and the
        // next sheet opens with an empty search.
        masterclassLandingSharedViewModel.updateSearchQuery("")
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart(), which shows the dialog, so the window is stretched to
        // fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs after onCreateView, so the view model exists and viewLifecycleOwner is
        // available for the observer.
        init()
    }
}
