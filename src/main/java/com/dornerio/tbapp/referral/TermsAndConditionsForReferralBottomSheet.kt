/*
 * Shows a referral card's title and two description lines in a bottom sheet, with a button that
 * swaps that view for a list of terms and back, and two invite buttons that share the card's text
 * and log an analytics event. newInstance stores the card, share helper and page type in companion
 * fields, and the instance reads them once its view exists. In onViewCreated the views are filled,
 * and click listeners and the list are set up. The dialog's show listener sets the sheet's height
 * and state. Between onStart and onStop, a layout listener keeps the sheet expanded.
 */
package com.dornerio.tbapp.referral

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import events.CourseVideoBinding
import app.prefs.AppPrefs
import referralbinding.TermAndConditionBottomsheetBinding
import referral.ShareHelper
import referral.TermsAdapter

class TermsAndConditionsForReferralBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; every populate and listener method reads it, so none may run
     * before the view is inflated.
     */
    lateinit var binding: TermAndConditionBottomsheetBinding
    private lateinit var adapter: TermsAdapter
    /**
     * Holds the exact listener instance added in onStart so onStop can remove that same object.
     */
    private var expandListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    companion object {
        private const val logTag = "TermAndConditionBottomSheet"
        /**
         * Companion state is shared by every instance; newInstance assigns it before the sheet is
         * shown.
         */
        private lateinit var response: ReferralCardResponse
        private lateinit var inviteShare:ShareHelper
        /**
         * The page the sheet is opened from; the analytics event sends whatever value is here.
         */
        private  var pageType: String = ""

        /**
         * Returns a fragment with no arguments bundle; calling it again replaces the companion
         * values that an already open sheet also reads.
         */
        fun newInstance(
            response: ReferralCardResponse,
            inviteShare: ShareHelper,
            pageType: String
        ): TermsAndConditionsForReferralBottomSheet {
            this.response = response
            this.inviteShare = inviteShare
            this.pageType = pageType
            return TermsAndConditionsForReferralBottomSheet()
        }
    }


    /**
     * The list is set up last; initRV sets the layout manager before the adapter gets its data.
     */
    private fun populateViews(response: ReferralCardResponse) {
        bindTitleAndDescription(response)
        setupClickListeners()
        initRV()
    }

    /**
     * A new adapter is created each time the view is created; if any link from data to tnc is
     * null, submitList receives null.
     */
    private fun populateTncList(response: ReferralCardResponse){
        adapter = TermsAdapter()
        binding.termAndConditionRecyclerDataView.tncRecyclerView.adapter = adapter
        adapter.submitList(response.data?.card?.referralInfo?.tnc)
    }


    private fun bindTitleAndDescription(response: ReferralCardResponse) {
        val referralInfo = response.data?.card?.referralInfo

        // A null title, or any null link before it, shows an empty string.
        binding.titleTV.text = referralInfo?.title?.toString() ?: ""
        // get(0) and get(1) need at least two description entries; a shorter list throws
        // IndexOutOfBoundsException, while a null list or card shows an empty string.
        binding.descriptionOneTV.text = referralInfo?.description?.get(0)?.toString() ?: ""
        binding.descriptionTwoTV.text = referralInfo?.description?.get(1)?.toString() ?: ""
    }


    private fun trackLearnMoreEvent() {
        val properties = ReferralEventAttributes().apply {
            sid = AppPrefs.getStudent()._id
            // Inside apply, a bare pageType would resolve to the attributes' own property, so the
            // companion value is qualified by class name.
            this.pageType = TermsAndConditionsForReferralBottomSheet.pageType
            client = "tbApp"
           source = "learnMore"
        }
        AnalyticsRouter.trackEvent(CourseVideoBinding(properties), context)
    }

        /**
         * The info layout and the terms list are swapped by visibility, so only one of them shows
         * at a time. Both invite buttons do the same thing: share the card's share text, or an
         * empty string if it is missing, and then log the learnMore event.
         */
        private fun setupClickListeners() {

             binding.viewTermsTVCTA.setOnDebouncedClickListener {
                binding.referralInfoLayout.visibility = View.GONE
                binding.termAndConditionRecyclerDataView.root.visibility = View.VISIBLE
            }
            binding.termAndConditionRecyclerDataView.hideButtonCTATV.setOnDebouncedClickListener{
                binding.termAndConditionRecyclerDataView.root.visibility = View.GONE
                binding.referralInfoLayout.visibility = View.VISIBLE
            }
            binding.ctaIV.setOnDebouncedClickListener {
                inviteShare.shareMessage(response.data?.card?.shareInfo?.text ?: "")
                trackLearnMoreEvent()
            }
            binding.termAndConditionRecyclerDataView.ctaInviteIV.setOnDebouncedClickListener {
                inviteShare.shareMessage(response.data?.card?.shareInfo?.text ?: "")
                trackLearnMoreEvent()
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The listener runs once the dialog is shown, when the design_bottom_sheet container
            // can be found.
            setOnShowListener { configureBottomSheet(it as BottomSheetDialog) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =  DataBindingUtil.inflate(inflater, R.layout.term_and_condition_bottomsheet,
            container, false)
        return binding.root
    }
    override fun onStart() {
        super.onStart()
        // While started, after each layout pass the sheet is forced back to expanded with its peek
        // height set to its current height; onStop removes the listener, so starts do not stack
        // listeners.
        expandListener = ViewTreeObserver.OnGlobalLayoutListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The peek height is set to the sheet's measured height at this layout pass, so a
            // collapse has no shorter resting height to fall to.
            behavior.peekHeight = bottomSheet.height
            // Clears the container's background on every layout pass.
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }.also { view?.viewTreeObserver?.addOnGlobalLayoutListener(it) }
    }

    override fun onStop() {
        // If the view is already null, nothing is removed.
        expandListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onStop()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the companion response set by newInstance.
        populateViews(response)
    }
    /**
     * WRAP_CONTENT is the constant -2, not a pixel height.
     */
    private fun getSheetHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val expandedHeight: Int = getSheetHeight()
        // A height of -2 makes the container wrap its content.
        layoutParams?.height = expandedHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The integer division -2 / 2 gives -1, which is BottomSheetBehavior.PEEK_HEIGHT_AUTO.
        behavior.peekHeight = expandedHeight / 2
    }

    private fun initRV(){
        // A vertical, non-reversed list, built with the hosting activity as context.
        binding.termAndConditionRecyclerDataView.tncRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
        populateTncList(response)
    }
}
