/*
 * Bottom-sheet dialog that renders a PlansKnowMoreDTO with Compose. newInstance stores the DTO
 * under the DATA argument key, and onCreate applies the dialog style and reads the DTO back.
 * onCreateView hosts drawKnowMore in a ComposeView whose close action dismisses the dialog. After
 * the first layout in onStart, the sheet is expanded and a state callback is registered that
 * dismisses it on collapse. The behaviour and callback are kept in fields so that a later start
 * can replace the earlier callback.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.checkout.ui.drawKnowMore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import app.ui.typography.ThemeContent

class PlansOfferKnowMoreDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null until onCreate reads the arguments, and stays null if the fragment was not built
     * through newInstance; in that case nothing is drawn.
     */
    var knowMoreDto: PlansKnowMoreDTO? = null
        private set
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Kept so the next layout pass can remove the previously registered callback before adding a
     * new one, so callbacks do not stack on the behaviour.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // Ties disposal of the composition to the view tree lifecycle, so it is torn down together
        // with the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ThemeContent {
                knowMoreDto?.let {
                    drawKnowMore(
                        Modifier.padding(16.dp),
                        it,
                        {
                            dismiss()
                        },
                        currentComposer, 0, 0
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
        // The listener removes itself after the first layout pass, so the behaviour setup and
        // callback registration run once per start.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // isAlive is checked because calling removeOnGlobalLayoutListener on a dead
            // ViewTreeObserver throws IllegalStateException.
            view?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
            // Expand the sheet once laid out and close the dialog when it collapses
            val bottomSheetDialog = dialog as? BottomSheetDialog
            // design_bottom_sheet is the material library's sheet container; if the dialog is not
            // a BottomSheetDialog or the container is missing, the whole setup is skipped.
            val bottomSheet = bottomSheetDialog?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as? FrameLayout
            bottomSheet?.let {
                bottomSheetBehavior =
                    BottomSheetBehavior.from(it)
                bottomSheetBehavior?.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                // Hideable with the collapsed state not skipped, so a downward drag can settle in
                // STATE_COLLAPSED and trigger the dismiss in the callback below.
                bottomSheetBehavior?.isHideable = true
                bottomSheetBehavior?.skipCollapsed = false
                it.setBackgroundResource(android.R.color.transparent)
                sheetCallback?.let { cb -> bottomSheetBehavior?.removeBottomSheetCallback(cb) }
                bottomSheetBehavior?.addBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Only the collapsed state dismisses; dragging, settling, expanded and
                        // hidden states are ignored by this callback.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }.also { cb -> sheetCallback = cb })
            }
        }
        })
    }

    companion object {
        private const val DATA = "DATA"
        /**
         * Puts the DTO in the fragment arguments, which survive recreation, so onCreate can read
         * the DTO again after a configuration change.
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
