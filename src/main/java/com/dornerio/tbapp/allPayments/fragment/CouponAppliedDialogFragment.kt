/*
 * Packs a discount amount and type into fragment arguments, reads them back in onCreate, and hands
 * them to a Compose coupon card. The card sits inside a full-screen dialog with a transparent
 * background. onCreate only reads arguments, so the fragment must be built through newInstance().
 * onCreate runs before onCreateView, so the card receives the loaded values. The card's apply
 * action closes the dialog.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import couponcard.CouponCard
import app.ui.typography.AppTheme
import com.dornerio.tbapp.base.BaseDialogFragment
import com.dornerio.tbapp.payment.R

/**
 * Shows a full-screen transparent dialog whose content is a Compose coupon card built from the
 * discount passed in newInstance().
 */
class CouponAppliedDialogFragment : BaseDialogFragment() {

    companion object {

        /**
         * These bundle keys are shared by newInstance() and onCreate(). Renaming only one side
         * makes onCreate fall back to 0 for the value and null for the type.
         */
        private const val DISCOUNT_VALUE = "DISCOUNT_VALUE"
        private const val DISCOUNT_TYPE = "DISCOUNT_TYPE"

        /**
         * A null discount is stored as 0, so onCreate cannot tell null from a real zero. A null
         * type is stored and read back as null. For example, newInstance(null, "FLAT") yields
         * discountValue 0 and discountType "FLAT".
         */
        fun newInstance(discountArgument: Long?, discountType: String?): CouponAppliedDialogFragment {
            val bundle = Bundle()

            bundle.putLong(DISCOUNT_VALUE, discountArgument ?: 0)
            bundle.putString(DISCOUNT_TYPE, discountType)

            val couponAppliedDialogFragment = CouponAppliedDialogFragment()
            couponAppliedDialogFragment.arguments = bundle

            return couponAppliedDialogFragment
        }
    }

    /**
     * Both fields are written only in onCreate. onCreateView reads them when it builds the card,
     * so they must be loaded before the view is created.
     */
    var discountValue = 0L
        private set
    var discountType: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when arguments are missing, matching what newInstance() stores for a null
        // discount.
        discountValue = arguments?.getLong(DISCOUNT_VALUE) ?: 0L
        discountType = arguments?.getString(DISCOUNT_TYPE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Full-screen placeholder root for a transparent, untitled dialog
        val dummyLayout: RelativeLayout = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dummyLayout)
            // Clears the default window background so that the area around the card stays
            // see-through.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Makes the window fill the screen; a Dialog window otherwise wraps its content.
            window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.coupon_applied_dialogfragment, container, false)
        view.findViewById<ComposeView>(R.id.compose_view).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the card is
            // torn down together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The apply click dismisses only while the fragment is added and resumed. A
                    // click that arrives after a pause or detach does nothing.
                    CouponCard(
                            discountValue = discountValue, discountType = discountType,
                            applyClick = {
                                if (isAdded && isResumed)
                                    dismiss()
                            })
                }
            }
        }

        return view
    }
}
