package com.dornerio.tbapp.base_tb_super.goalsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.p2_2
import androidx.compose.ui.unit.dp
import checkout.showKnowMore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import app.ui.typography.ThemeContent

/**
 * Bottom sheet showing the plans offer details; it must be created through newInstance so DATA is
 * present.
 */
class PlansOfferKnowMoreDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null when arguments lack DATA; the sheet then renders no content.
     */
    var knowMoreDto: PlansKnowMoreDTO? = null
        private set
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.AllPaymentSheetDialog)
        knowMoreDto = arguments?.getParcelable(DATA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.plans_offers_knowmore_dialogfragment, container, false)
        val composeView = view.findViewById<ComposeView>(R.id.compose_view)
        // Sets how the composition is disposed relative to the view's lifecycle.
        composeView.setViewCompositionStrategy(p2_2.c_2.b)
        composeView.setContent {
            ThemeContent {
                knowMoreDto?.let {
                    showKnowMore(
                        modifier = Modifier.padding(16.dp),
                        dtoData = it,
                        onCloseClick = {
                            dismiss()
                        }
                    )
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The listener fires on every layout pass, so the behaviour setup and callback
        // registration repeat each time.
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            // Expand the sheet once laid out and close the dialog when it collapses
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as? FrameLayout
            bottomSheet?.let {
                bottomSheetBehavior =
                    BottomSheetBehavior.k0(it)
                // Forces the sheet fully open, skipping the collapsed peek state.
                bottomSheetBehavior?.T0(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                // Transparent container lets the composed content's own background and corners
                // show.
                bottomSheetBehavior?.S0(true)
                bottomSheetBehavior?.L0(false)
                it.setBackgroundResource(android.R.color.transparent)
                bottomSheetBehavior?.Y(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Collapsing is treated as closing, so a partial drag down dismisses the
                        // sheet.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
    }

    companion object {
        private const val DATA = "DATA"
        /**
         * Passes the DTO through arguments so it survives fragment recreation.
         */
        fun newInstance(data: PlansKnowMoreDTO): PlansOfferKnowMoreDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(DATA, data)
            val fragment = PlansOfferKnowMoreDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
