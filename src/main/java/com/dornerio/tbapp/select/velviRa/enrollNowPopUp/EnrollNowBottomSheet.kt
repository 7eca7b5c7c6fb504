/*
 * Shows a bottom sheet whose Compose content renders an enrollment form, and on submit can hand
 * off to a full enroll dialog. onCreate reads the product id, name and source screen from the
 * arguments and creates a fragment-scoped EnrollNowViewModel. onCreateView then calls one of three
 * post methods on that view model, chosen by the source screen, and draws EnrollNowSection once
 * counselingInfo holds a value. On submit, enroll updates a visit count, tracks the event and
 * dismisses the sheet; for other sources it then opens VelviRaEnrollDialogFragment with course
 * data from the activity-scoped VelviRaViewModel. onStart makes the window full size and expands
 * the sheet after layout.
 */
package com.dornerio.tbapp.select.velviRa.enrollNowPopUp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.velviRa.EnrollNowInfo
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment

import velvira.VelviRaViewModel
import velvira.enrollnow.EnrollNowSection
import velvira.enrollnow.EnrollNowViewModel
import velvira.enrollnow.trackEnrollSubmit

import app.ui.typography.AppTheme

class EnrollNowBottomSheet : BottomSheetDialogFragment() {
    lateinit var viewModel: EnrollNowViewModel

    val velviRaViewModel: VelviRaViewModel by activityViewModels()
    private var enrollDialog: VelviRaEnrollDialogFragment? = null

    var productId: String? = null
        private set
    var productName: String? = null
        private set
    private var fromScreen: String? = null

    /**
     * A key overwrites its field only when present. Bundle.getString returns the "" default when a
     * stored value is null, so newInstance(id, name) with no source screen leaves fromScreen as ""
     * rather than null.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("product_name")) {
                productName = it.getString("product_name", "")
            }
            if (it.containsKey("product_id")) {
                productId = it.getString("product_id", "")
            }

            if (it.containsKey("from_screen")) {
                fromScreen = it.getString("from_screen", "")
            }
        }
    }

    /**
     * The steps run in order: update the visit count, track the submit, dismiss this sheet, then
     * maybe show the enroll dialog. The dialog goes on parentFragmentManager, not on this sheet's
     * child manager, so it can appear after this sheet is dismissed.
     */
    private fun enroll(fields: List<String>, enrollInfo: EnrollNowInfo) {
        if (fromScreen == "CalveDexGlobalPage") {
            viewModel.setGlobalFormVisitedCount()
        } else {
            viewModel.setCourseFormVisitedCount()
        }

        context?.let { trackEnrollSubmit(it, productId, productName, fields, enrollInfo) }

        dismiss()

        if (fromScreen != "CalveDexGlobalPage" && fromScreen != "SkillVelviRaPage") {
            // Show the enroll form unless opened from the skill academy pages
            val bundle = Bundle().apply {
                // The course response comes from the activity-scoped view model and is stored as
                // null when that view model has no response yet.
                putParcelable(
                    "courseResponse",
                    velviRaViewModel.getVelviRaResponse()?.courseResponse
                )
                putString("pre_filled_coupon_code", "")
                putBoolean("isSkilledCourse", true)
                putString("from_screen", "enroll form")
            }

            // Each sheet instance creates the dialog once and reuses it. The isAdded check below
            // stops a second submit from showing it twice.
            if (enrollDialog == null) {
                enrollDialog =
                    VelviRaEnrollDialogFragment.newInstance(bundle)
            }

            enrollDialog?.let {
                if (!it.isAdded) {
                    enrollDialog?.show(parentFragmentManager, "VelviRaEnrollDialogFragment")
                }
            }
        }
    }

    /**
     * Called from onCreateView. The transparent window background lets the transparent sheet set
     * in expandBottomSheet show through, and the no-title feature removes the dialog title area.
     */
    private fun setupWindow() {
        if (dialog != null) {
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the counseling data is not shared with the activity-scoped
        // VelviRaViewModel.
        viewModel = ViewModelProvider(this).get(EnrollNowViewModel::class.java)
    }

    /**
     * The view's parent is the container the dialog wraps the content in. Clearing its colour
     * keeps a default background from showing behind the Compose content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()
        initViewModel()

        // setStyle has to run in onCreate, before the dialog is built, for the style to apply to
        // it.
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyleWithEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupWindow()
        // Only these two exact source names pick the specific post methods. A null, empty or any
        // other value falls through to postCounselingData.
        if (fromScreen == "CalveDexGlobalPage")
            viewModel.postCounselingDataGlobalPage()
        else if(fromScreen == "SkillVelviRaPage"){
            viewModel.postCounselingDataVelviRa()
        } else {
            viewModel.postCounselingData()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    context?.let {
                        // observeAsState starts as null, so the column stays empty until the view
                        // model posts counseling info.
                        val enrollNowInfo by viewModel.counselingInfo.observeAsState()
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            enrollNowInfo?.let {
                                // onClick passes the counselingInfo value rendered at that moment
                                // to enroll, together with the submitted form fields.
                                EnrollNowSection(
                                    Modifier,
                                    enrollNowInfo = it,
                                    velviRaViewModel = velviRaViewModel,
                                    childFragmentManager = childFragmentManager,
                                    courseId = productId,
                                    courseName = productName,
                                    onClick = { formData: List<String> -> enroll(formData, it) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The listener runs after each layout pass, so expandBottomSheet reads the sheet height
        // only after it has been measured.
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
    }

    private fun expandBottomSheet() {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.let { dialog ->
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            sheet?.let {
                // The sheet is found by the Material bottom-sheet id. Nothing happens if the
                // dialog is not a BottomSheetDialog or that view is missing.
                val behaviour = BottomSheetBehavior.from(sheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)

                // Setting the peek height to the full measured height (for example 900 px gives a
                // peek of 900) means a collapse shows the whole sheet instead of a partial strip.
                behaviour.setPeekHeight(sheet.height)
                sheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    companion object {
        val TAG = "EnrollNowBottomSheet"

        /**
         * Use this factory method to create a new instance of BottomSheet
         *
         * @return A new instance of EnrollNowBottomSheet
         */
        fun newInstance(productId: String, productName: String, fromScreen: String?  =  null): EnrollNowBottomSheet {
            // A null fromScreen is stored under its key, so readArguments sees the key and sets
            // fromScreen to "", which selects the default post and shows the enroll dialog on
            // submit.
            val bundle = Bundle().apply {
                putString("product_id", productId)
                putString("product_name", productName)
                putString("from_screen",fromScreen)
            }

            return EnrollNowBottomSheet().apply {
                arguments = bundle
            }
        }

        /**
         * Returns the tag of this bottom sheet
         */
        fun getTag(): String = TAG
    }
}
