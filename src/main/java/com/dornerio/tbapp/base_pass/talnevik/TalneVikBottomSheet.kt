/*
 * Shows a pass purchase screen inside a bottom sheet dialog. newInstance packs the caller's values
 * into fragment arguments. onCreateView reads some of them back and picks the child screen:
 * "pass_pro_ui_comp" gets CombinedPassFragment, and any other value gets TalneVikFragment. The
 * child is placed in the layout's container through the child fragment manager. While the sheet is
 * started, a global layout listener forces it open at full height after every layout pass.
 */
package com.dornerio.tbapp.base_pass.talnevik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base_pass.R
import com.dornerio.tbapp.base_pass.combinedpass.CombinedPassFragment

/**
 * Bottom sheet that hosts either the combined pass screen or a TalneVikFragment, chosen by the UI
 * type argument.
 */
class TalneVikBottomSheet : BottomSheetDialogFragment() {

    companion object{
        @JvmStatic
        fun newInstance(
            appliedFromId: String = "",
            appliedFromType: String = "",
            appliedFromFor: String = "",
            appliedFromComponent: String = "",
            talneVikUIType: String = "pass_pro_ui_pro_only",
            previousPageName: String,
            referrer: String = ""
        ): TalneVikBottomSheet {
            // onCreateView reads back only the UI type, previous page and referrer keys. The
            // appliedFrom values are stored here but not read in this class.
            val args = Bundle().apply {
                putString("appliedFromId", appliedFromId)
                putString("appliedFromFor", appliedFromFor)
                putString("appliedFromComponent", appliedFromComponent)
                putString("appliedFromType", appliedFromType)
                putString("pass_pro_ui_type", talneVikUIType)
                putString("previous_page", previousPageName)
                putString("referrer", referrer)
            }
            return TalneVikBottomSheet().apply {
                arguments = args
            }
        }

    }

    /**
     * This default applies when there are no arguments or the key is absent.
     */
    private var talneVikUiType: String = "pass_pro_ui_pro_only"
    private var previousPage: String = ""
    private var referrer: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Retrieve arguments passed to this fragment
        arguments?.let { bundle ->
            talneVikUiType = bundle.getString("pass_pro_ui_type", "pass_pro_ui_pro_only")
            // Missing previous page or referrer values become empty strings.
            previousPage = bundle.getString("previous_page", "")
            referrer = bundle.getString("referrer", "")
        }

        // Determine which fragment to load based on the talneVikUIType
        val fragment = when (talneVikUiType) {
            "pass_pro_ui_comp" ->
                CombinedPassFragment.newInstance(previousPage, "combined-pass")
            else -> TalneVikFragment.newInstance(
                false,
                talneVikUIType = talneVikUiType,
                previousPageName = previousPage,
                referrer = referrer
            )
        }

        // Replace the fragment in the container with the appropriate fragment
        childFragmentManager.beginTransaction()
            .replace(com.dornerio.tbapp.base_tb_super.R.id.fragmentContainer, fragment)
            .commit()

        // The replace above is committed asynchronously. It runs after this returned view is
        // attached, which is why the container id can be resolved.
        return inflater.inflate(
            R.layout.fragment_pass_pro_subscription_bottom_sheet,
            container, false
        )
    }

    /**
     * A single listener instance is kept so that the same object is removed in onStop as was added
     * in onStart.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { this.expandBottomSheet() }

    /**
     * While started, the sheet is re-expanded after every layout pass. The listener is removed at
     * stop and added again on the next start.
     */
    override fun onStart() {
        super.onStart()
        // Ensure the bottom sheet expands when the layout is completed
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        // The listener is removed before super.onStop, so no expand runs during or after stop.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    /**
     * The dialog cast assumes the dialog is a BottomSheetDialog. The non-null assertion throws if
     * the design_bottom_sheet view is missing.
     */
    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Setting the peek height to the sheet's current height makes the collapsed state the same
        // size as expanded. Because this runs after every layout, it follows height changes, for
        // example when the child fragment's content grows.
        behavior.peekHeight = bottomSheet.height
        // This clears the default background of the sheet container.
        bottomSheet.setBackgroundResource(
            android.R.color.transparent
        )
    }
}
