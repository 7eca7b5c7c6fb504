/*
 * Shows a bottom-sheet dialog whose Compose content is an enroll form, and sends the form's submit
 * either to the curriculum screen or to an EventBus download event. newInstance stores the
 * arguments, onCreate reads them before it builds the view model, and onCreateView then posts
 * counseling data for the chosen source and renders the form only once downloadInfo emits a value.
 * Each submit goes through handleDownloadClick, which tracks the submit and branches on
 * fromScreen. From onStart to onStop, a layout listener keeps forcing the sheet to its expanded
 * state.
 */
package com.dornerio.tbapp.select.velviRa.enrollNowPopUp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.velviRa.EnrollNowInfo
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity

import velvira.VelviRaViewModel
import velvira.enrollnow.EnrollNowSection
import velvira.enrollnow.EnrollNowViewModel
import velvira.enrollnow.trackEnrollSubmit

import de.greenrobot.event.EventBus

import app.ui.typography.AppTheme

@Suppress("LongLine")
class DownloadCurriculumBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only from the arguments, so outside code can read the product name and id but cannot
     * change them.
     */
    var productName: String? = null
        private set
    var productId: String? = null
        private set
    private var fromScreen: String? = null
    private var curriculum: Curriculum? = null
    /**
     * Assigned in onCreate by initViewModel, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EnrollNowViewModel

    /**
     * Scoped to the host activity rather than to this sheet, so the enroll section shares it with
     * the activity.
     */
    val velviRaViewModel: VelviRaViewModel by activityViewModels()

    /**
     * A key that newInstance stored as null still passes containsKey, and getString then returns
     * the "" default; newInstance("p1", "Course") therefore leaves fromScreen as "", not null.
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
            if (it.containsKey("curriculum")) {
                // A null curriculum is allowed; the non-skill click path then posts no event.
                curriculum = it.getParcelable("curriculum")
            }
        }
    }

    /**
     * The visited count and the tracking call run on every submit, before the branch on
     * fromScreen.
     */
    private fun handleDownloadClick(enrollData: List<String>, downloadInfo: EnrollNowInfo) {
        viewModel.setCourseFormVisitedCount()
        context?.let {
            trackEnrollSubmit(it, productId, productName, enrollData, downloadInfo)
        }
        if (fromScreen == "SkillVelviRaPage") {
            // Local copies let the null check below smart-cast these values, which cannot be done
            // on mutable class properties.
            val productId = productId
            val productName = productName

            context?.let {
                if (productId != null && productName != null) {
                    SelectCourseCurriculumActivity.startWithCoupon(
                        it,
                        productId,
                        0,
                        productName,
                        true,
                        false
                    )
                }
            }
        } else {
            // An event is posted only when curriculum, id and name are all present.
            val event =
                curriculum?.let { selectedCurriculum -> productId?.let { id -> productName?.let { name ->
                    CurriculumDownloadClickEvent(
                        selectedCurriculum,
                        id,
                        name,
                        "CurriculumDownloaded"
                    )
                } } }
            if (event != null) EventBus.getDefault().post(event)
        }
        // The sheet dismisses only when the window reports that it is not active; a null dialog or
        // window yields null rather than false, so the sheet stays open.
        if (dialog?.window?.isActive == false) {
            dismiss()
        }
    }

    /**
     * Looks up the Material container by its design_bottom_sheet id, expands it, and pins the peek
     * height to the container's current height so a collapse stays at full height; if the dialog
     * is not a BottomSheetDialog or the view is missing, nothing changes.
     */
    private fun expandBottomSheet(fragment: DownloadCurriculumBottomSheet) {
        val dialog = fragment.dialog as? BottomSheetDialog  // Safely cast to BottomSheetDialog

        dialog?.let { bottomSheetDialog ->
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = it.height
                it.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    /**
     * requestFeature is accepted only before the window's content is set, which is why this runs
     * from onCreateView.
     */
    private fun configureWindow() {
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }


    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(EnrollNowViewModel::class.java)
    }

    /**
     * Clears the background of the container that holds the Compose view, so only the sheet's own
     * content is drawn.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * setStyle has to run here, before the dialog is created, and readArguments has to run before
     * onCreateView reads fromScreen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        initViewModel()
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyleWithEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureWindow()
        // The source screen decides which counseling request the view model sends, using the same
        // test that handleDownloadClick applies.
        if(fromScreen == "SkillVelviRaPage")
            viewModel.postCounselingDataForDownloadCurriculum()
        else
            viewModel.postCounselingDataForDownloadBrochure()

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme() {
                    if (context != null) {
                        // The value is null until the LiveData emits, so the column stays empty
                        // until then.
                        val downloadInfo = viewModel.downloadInfo.observeAsState().value
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            downloadInfo?.let {
                                // The submit lambda captures this downloadInfo, so
                                // handleDownloadClick gets the value that was current when the
                                // form was drawn.
                                EnrollNowSection(
                                    modifier = Modifier,
                                    velviRaViewModel = velviRaViewModel,
                                    childFragmentManager = childFragmentManager,
                                    enrollNowInfo = it,
                                    courseId = productId,
                                    courseName = productName,
                                    tag = "DownloadCurriculum"
                                ) { enrollData ->
                                    handleDownloadClick(enrollData, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Held in a field so that onStop removes the same listener instance that onStart added.
     */
    private val expandListener = ViewTreeObserver.OnGlobalLayoutListener { expandBottomSheet(this) }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen so the sheet can expand to full height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // While started, the sheet is re-expanded on each layout pass; onStop removes the
        // listener, so starts do not stack listeners.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(expandListener)
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(expandListener)
        super.onStop()
    }

    companion object {
        private const val TAG = "DownloadCurriculumBottomSheet"

        /**
         * fromScreen and curriculum default to null and are stored even when null; after
         * readArguments a null fromScreen becomes "".
         */
        fun newInstance(productId: String, productName: String, fromScreen:String? = null, curriculum: Curriculum? = null): DownloadCurriculumBottomSheet {
            val args = Bundle().apply {
                putString("product_id", productId)
                putString("product_name", productName)
                putString("from_screen", fromScreen)
                putParcelable("curriculum", curriculum)
            }
            val enrollNowBottomSheet = DownloadCurriculumBottomSheet().apply {
                arguments = args
            }
            return enrollNowBottomSheet
        }
    }
}
