/*
 * Hosts a GoalSubscriptionFragment inside a Material bottom sheet dialog and keeps that sheet
 * fully expanded. newInstance writes the values into a Bundle, and onCreateView reads them back:
 * it requires a goal id and title, defaults the other values to empty strings, and adds the child
 * fragment only on first creation. While the fragment is started, a global layout listener re-runs
 * expandBottomSheet after each layout pass. startPayment hands a chosen subscription to the host
 * activity, which must be a BasePaymentActivity.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.payment.BasePaymentActivity

class GoalSubscriptionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Finds the Material design_bottom_sheet frame in the dialog, expands it, sets the peek height
     * to the frame's current height, and clears its background. It throws if the fragment's dialog
     * is not a BottomSheetDialog or if the frame is missing.
     */
    private fun expandBottomSheet(dialog: GoalSubscriptionBottomSheet) {
        val bottomSheet = (dialog.dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With the peek height equal to the full height, a collapsed state still shows the whole
        // sheet.
        behavior.peekHeight = bottomSheet.height
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * These are set only when arguments exist. A fragment created with no arguments therefore
     * throws UninitializedPropertyAccessException when onCreateView reads goalId.
     */
    private lateinit var goalId: String
    private lateinit var goalTitle: String
    private lateinit var screen: String
    /**
     * The remaining values start empty, so an absent or null bundle entry still leaves a non-null
     * string.
     */
    private var couponCode: String = ""
    private var couponCategory: String = ""
    private var appliedFromId: String = ""
    private var appliedFromType: String = ""
    private var appliedFromFor: String = ""
    private var appliedFromComponent: String = ""
    private var goalSubsIds: String = ""
    private var payMode: String = ""
    private var partners: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // newInstance accepts a nullable goalId and goalTitle, and a null one is stored as null.
        // Reading it back then hits the IllegalArgumentException below.
        arguments?.let { bundle ->
            this.goalId = bundle.getString("goal_id")
                ?: throw IllegalArgumentException("Goal Id Missing")
            this.goalTitle = bundle.getString("goal_title")
                ?: throw IllegalArgumentException("Goal Title Missing")
            this.screen = bundle.getString("screen") ?: ""
            // This uses the getString overload with a default, which returns the default when the
            // key is absent or mapped to null. The mixed-case key must match the one newInstance
            // writes.
            this.couponCode = bundle.getString("coupon_Code", "")
            this.couponCategory = bundle.getString("coupon_category") ?: ""
            this.appliedFromId = bundle.getString("appliedFromId") ?: ""
            this.appliedFromComponent = bundle.getString("appliedFromComponent") ?: ""
            this.appliedFromFor = bundle.getString("appliedFromFor") ?: ""
            this.appliedFromType = bundle.getString("appliedFromType") ?: ""
            this.goalSubsIds = bundle.getString("goalSubsIds") ?: ""
            this.payMode = bundle.getString("pay_mode") ?: ""
            this.partners = bundle.getString("partners") ?: ""
        }

        // When state is being restored, the child fragment manager re-creates the earlier child
        // itself, so adding it again would produce a duplicate.
        if (savedInstanceState == null) {
            // An id such as newInstance(goalId = "") passes the null check but leaves the
            // container empty.
            if (goalId.isNotEmpty()) {
                val fragment = GoalSubscriptionFragment.newInstance(
                    goalId,
                    goalTitle,
                    subIds = goalSubsIds,
                    couponCode = couponCode,
                    screen = screen,
                    shouldLoadDraveTo = true,
                    couponCategory = couponCategory,
                    appliedFromId = appliedFromId,
                    appliedFromType = appliedFromType,
                    appliedFromFor = appliedFromFor,
                    appliedFromComponent = appliedFromComponent,
                    payMode = payMode,
                    partners = partners
                )
                // R.id.fragmentContainer must exist in the layout inflated below. commit runs
                // asynchronously, after this view has been returned.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit()
            }
        }

        return inflater.inflate(
            R.layout.fragment_goal_subscription_bottom_sheet,
            container,
            false
        )
    }

    /**
     * The listener is held in a field so that the same instance reaches both add and remove. A new
     * lambda created in onStop would not match the registered one.
     */
    private val expandListener = ViewTreeObserver.OnGlobalLayoutListener { expandBottomSheet(this) }

    override fun onStart() {
        super.onStart()
        // The listener is added on onStart and removed on onStop; while started it re-expands the
        // sheet on each layout pass.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(expandListener)
    }

    override fun onStop() {
        // Removing the listener before super.onStop stops expansion while the fragment is stopped.
        // With no view, both the add and the remove are skipped.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(expandListener)
        super.onStop()
    }

    fun startPayment(goalSubscription: GoalSubscription) {
        // Payment works only when the fragment's context is a BasePaymentActivity. Any other host
        // throws instead of forwarding.
        if (context is BasePaymentActivity) {
            (context as BasePaymentActivity).startPayment(goalSubscription)
        } else {
            throw IllegalArgumentException("ERROR: GoalSubscriptionBottomSheet should be added in BasePaymentActivity")
        }
    }

    companion object {
        /**
         * Every value is stored as a string argument. Note that the goalSubsId parameter is
         * written under the key goalSubsIds, which is the key onCreateView reads.
         */
        fun newInstance(
            goalId: String?,
            goalTitle: String? = "",
            screen: String = "",
            couponCode: String = "",
            couponCategory: String = "",
            appliedFromId: String = "",
            appliedFromType: String = "",
            appliedFromFor: String = "",
            appliedFromComponent: String = "",
            goalSubsId: String = "",
            payMode: String = "",
            partners: String = ""
        ) =
            GoalSubscriptionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("goal_id", goalId)
                    putString("goal_title", goalTitle)
                    putString("screen", screen)
                    putString("coupon_Code", couponCode)
                    putString("coupon_category", couponCategory)
                    putString("appliedFromId", appliedFromId)
                    putString("appliedFromFor", appliedFromFor)
                    putString("appliedFromComponent", appliedFromComponent)
                    putString("appliedFromType", appliedFromType)
                    putString("goalSubsIds", goalSubsId)
                    putString("pay_mode", payMode)
                    putString("partners", partners)
                }
            }
    }
}
