/*
 * Shows a list of covered exams in a bottom sheet whose content is a Compose screen. newInstance
 * stores the list in the fragment arguments, onCreate reads it back, and onCreateView renders it
 * inside a themed surface with rounded top corners, dismissing the sheet when the screen's
 * callback fires. Between onStart and onStop, a layout listener keeps the sheet fully expanded.
 * Transparency is applied to the window, the fragment view's parent and the sheet frame, so the
 * rounded corners show.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TargetCovered
import com.dornerio.tbapp.tb_super.R
import exams.covered.ExamsCoveredScreen
import app.paging.ViewModelFactory
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.AppTheme

class ExamsCoveredBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            examsCovered: List<TargetCovered>
        ): ExamsCoveredBottomSheetDialogFragment {
            val fragment = ExamsCoveredBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.apply {
                // The key must match the one read in onCreate; the list is copied into an
                // ArrayList because that is the type the bundle call accepts.
                putParcelableArrayList("EXAMS_COVERED", ArrayList(examsCovered))
            }
            fragment.arguments = bundle
            return fragment
        }

        // Opens the sheet fully at its measured height with a transparent background
        private fun expandBottomSheet(fragment: ExamsCoveredBottomSheetDialogFragment) {
            with(fragment) {
                // The cast fails if the dialog is not a BottomSheetDialog, and the assertion fails
                // if the sheet frame is not in the dialog's layout.
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Setting the peek height to the measured height makes collapsed and expanded look
                // the same: a 600px sheet peeks at 600px.
                behavior.peekHeight = bottomSheet.height
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    private var examsCovered: List<TargetCovered>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyleWithEditText)
        // Null when there are no arguments or the key is absent; the composable then renders
        // nothing.
        examsCovered = arguments?.getParcelableArrayList("EXAMS_COVERED")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val contentView = inflater.inflate(
            R.layout.course_language_bottomsheet_dialog_fragment,
            container,
            false
        )

        contentView.apply {
            findViewById<ComposeView>(R.id.compose_view).apply {
                // Ties disposal of the composition to the lifecycle of the view tree holding it,
                // so it is released when the fragment view is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    AppTheme {
                        Surface(
                            shape = RoundedCornerShape(
                                topStart = 25.dp,
                                topEnd = 25.dp
                            )
                        ) {
                            // Reads the field at composition time, after onCreate has filled it.
                            getExamsCovered()?.let {
                                // The trailing lambda is the screen's close action.
                                ExamsCoveredScreen(it) {
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }

        return contentView
    }

    /**
     * Kept as one stored instance so that onStop removes the same listener that onStart added.
     */
    private val expandListener = ViewTreeObserver.OnGlobalLayoutListener { expandBottomSheet(this) }

    override fun onStart() {
        super.onStart()
        // While started, the sheet is re-expanded and its peek height reset after every layout
        // pass; onStop removes the listener, so starts do not stack listeners.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(expandListener)
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(expandListener)
        super.onStop()
    }

    fun getExamsCovered(): List<TargetCovered>? {
        return examsCovered
    }

    /**
     * Scoped to the hosting activity, so fragments of that activity share one instance. The
     * factory builds it with no arguments on first access.
     */
    private val viewModel: SyriLinSharedViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            ViewModelFactory(SyriLinSharedViewModel::class) {
                SyriLinSharedViewModel()
            }
        }
    )
}
