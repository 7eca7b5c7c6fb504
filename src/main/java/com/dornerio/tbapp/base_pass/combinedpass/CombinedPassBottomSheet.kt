package com.dornerio.tbapp.base_pass.combinedpass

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

/**
 * Bottom sheet container for showing the combined pass purchase experience
 */
class CombinedPassBottomSheet : BottomSheetDialogFragment() {

    private lateinit var previousPageName: String
    private lateinit var defaultProductType: String

    companion object {
        // Tag for the fragment
        private val TAG = "CombinedPassBottomSheet"

        /**
         * Create a new instance of the bottom sheet
         * @param previousPageName Source page that launched this bottom sheet
         * @param defaultProductType Default selected product type
         * @return CombinedPassBottomSheet instance
         */
        fun newInstance(
            previousPageName: String,
            defaultProductType: String
        ): CombinedPassBottomSheet {
            return CombinedPassBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("previous_page", previousPageName)
                    putString("default_product_type", defaultProductType)
                }
            }
        }

        /**
         * Get the tag for this fragment
         */
        fun tag(): String = TAG
    }

    /**
     * Configures the bottom sheet's behavior from the sheet's height
     * and gives the sheet a transparent background
     */
    private fun setupBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        // The !! throws if the Material sheet container is not in the dialog; this runs only after
        // layout, when it exists.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // setState and setPeekHeight receive state 3 (expanded) and the current sheet height.
        behavior.setState(3)
        // The sheet height is only known after layout, which is why this is called from a global
        // layout listener.
        behavior.setPeekHeight(bottomSheet.height)
        
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get arguments
        arguments?.let {
            // Both fields are lateinit; if arguments are null they stay unset and the call below
            // throws.
            previousPageName = it.getString("previous_page", "")
            defaultProductType = it.getString("default_product_type", "talneVik")
        }

        // Only add the fragment when the sheet is created from scratch;
        // after a configuration change the fragment manager restores it
        if (savedInstanceState == null) {
            // Create the combined pass fragment
            val cardPassFragment = CombinedPassFragment.newInstance(
                previousPageName,
                defaultProductType
            )

            // Replace the fragment container with the combined pass fragment
            childFragmentManager.beginTransaction()
                .replace(com.dornerio.tbapp.base_tb_super.R.id.fragmentContainer, cardPassFragment)
                .commit()
        }

        return inflater.inflate(
            R.layout.fragment_pass_pro_subscription_bottom_sheet,
            container,
            false
        )
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { setupBottomSheet() }

    override fun onStart() {
        super.onStart()
        // Configure the bottom sheet once it is laid out
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        // Removed here and added again on the next start, so only one listener is ever registered.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }
}
