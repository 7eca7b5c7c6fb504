/*
 * Shows a bottom-sheet popup for a referred user, greeting the student, naming the referring
 * friend and showing the coupon code with its discount. Arguments are read in onViewCreated, after
 * the view is inflated, and they choose between two layouts. With a non-blank course id and name,
 * the button explores that course and a close button appears. Otherwise the button only dismisses
 * and the text offers the discount on a first purchase. Once laid out, the sheet is forced to the
 * expanded state with a transparent background.
 */
package com.dornerio.tbapp.referral

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.referral.referAndEarnPopup.ReferredCourse
import app.bindings.CommonFeedbackOptionBinding
import app.prefs.AppPrefs
import referral.ReferralEventBus

class ReferAndEarnInvitedPopupFragment : BottomSheetDialogFragment() {

    lateinit var binding: CommonFeedbackOptionBinding
    /**
     * Each field stays empty when its argument is missing, so its placeholder is replaced with
     * empty text.
     */
    private var courseId = ""
    private var courseName = ""
    private var friendsName = ""
    private var discountPercentage = ""

    companion object {
        fun newInstance(bundle: Bundle): ReferAndEarnInvitedPopupFragment = ReferAndEarnInvitedPopupFragment().apply {
            arguments = bundle
        }
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            bundle.getString("course_id")?.let { courseId = it }
            bundle.getString("course_name")?.let { courseName = it }
            bundle.getString("friends_name")?.let { friendsName = it }
            bundle.getString("discount_percentage")?.let { discountPercentage = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be applied before the dialog is created.
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingLayout: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.refer_and_earn_invited_popup, container, false)

        binding = bindingLayout as CommonFeedbackOptionBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        readArguments()
        initViews()
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        // The student name comes from prefs with a fixed suffix appended and replaces
        // {studentName} in the greeting.
        val studentName: String = AppPrefs.name + " \uD83D\uDC4B"
        val couponCode: String = AppPrefs.getReferredFriendsCode()

        // Each text is a resource template whose placeholders are filled by replace; if the
        // fragment has no activity, the text is cleared.
        binding.hiStudentText.text = activity?.resources
            ?.getString(com.dornerio.tbapp.resource_module.R.string.hi_student)
            ?.replace("{studentName}", studentName)
        binding.giftCouponText.text = activity?.resources
            ?.getString(com.dornerio.tbapp.resource_module.R.string.you_have_received_a_gift_coupon_from_friend)
            ?.replace("{friendsName}", friendsName)

        // A course id or name that is empty or only whitespace, such as " ", sends the popup to
        // the first-purchase branch.
        if (courseId.isNotEmpty() && !courseId.isBlank() && courseName.isNotEmpty() && !courseName.isBlank()) {
            binding.couponCodeText.text = activity?.resources
                ?.getString(com.dornerio.tbapp.resource_module.R.string.use_code_to_get_a_percent_discount_select_course)
                ?.replace("{couponCode}", couponCode)
                ?.replace("{percent}", discountPercentage)
                ?.replace("{courseName}", courseName)

            binding.actionButton.text = activity?.resources
                ?.getString(com.dornerio.tbapp.resource_module.R.string.explore_this_course)

            binding.actionButton.setOnClickListener { view ->
                onExploreClicked(view)
            }

            binding.closeButton.visibility = View.VISIBLE
            binding.closeButton.setOnClickListener { view ->
                onCloseClicked(view)
            }

        } else {
            binding.closeButton.visibility = View.GONE
            binding.actionButton.setOnClickListener { view ->
                onDismissClicked(view)
            }

            binding.couponCodeText.text = activity?.resources
                ?.getString(com.dornerio.tbapp.resource_module.R.string.use_code_to_get_a_percent_discount_on_first_purchase)
                ?.replace("{couponCode}", couponCode)
                ?.replace("{percent}", discountPercentage)
        }

        // The listener stays registered, so expandBottomSheet runs on every global layout, not
        // just the first.
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
    }

    private fun onExploreClicked(view: View) {
        // Posts the course as a select course, so its selling page opens; the sheet itself is not
        // dismissed here.
        context?.let { context ->
            ReferralEventBus.post(Pair(context, ReferredCourse(courseId = courseId, isSelectCourse = true)))
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun expandBottomSheet() {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog, and the !!
        // requires the Material design_bottom_sheet view to exist.
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog

        val bottomSheet: FrameLayout =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        // The expanded state opens the sheet at full height instead of its collapsed peek height.
        val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // A transparent container lets only the inflated layout's own background show.
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }
}
