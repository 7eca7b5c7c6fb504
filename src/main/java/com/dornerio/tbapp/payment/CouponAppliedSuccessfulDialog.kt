/*
 * Shows a transparent, top-anchored dialog with the discount amount once a coupon is applied.
 * showDialog builds it, makes it cancellable by back press or outside tap, shows it, and launches
 * a coroutine in the given lifecycle scope that dismisses it after 3000 ms if still open, so the
 * timer is cancelled along with that scope. Window attributes are set in init before onCreate,
 * then onCreate inflates the layout and fills in the amount, and onStart resizes the window.
 */
package com.dornerio.tbapp.payment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CouponAppliedSuccessfulDialog(context: Context, private var amount: Int) : Dialog(context) {

    /**
     * Refers to this same dialog, assigned at the end of init; onStart reads the window through
     * it.
     */
    private var dialog: Dialog

    companion object {

        fun showDialog(context: Context, amount: Int, lifecycleScope: LifecycleCoroutineScope) {
            CouponAppliedSuccessfulDialog(context, amount).also { dialog ->
                if (!dialog.isShowing) {
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()

                    // Dismiss automatically after three seconds
                    lifecycleScope.launch {
                        delay(3000L)
                        Dispatchers.Main
                        // Skips dismiss when the user already closed the dialog by tapping outside
                        // or pressing back.
                        if (dialog.isShowing)
                            dialog.dismiss()
                    }
                }
            }
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = this.window!!.attributes
        lp.gravity = Gravity.TOP
        // Assigning flags replaces any existing window flags with FLAG_DIM_BEHIND alone, dimming
        // the screen behind.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.windowAnimations = com.dornerio.tbapp.resource_module.R.style.ScaleTopToBottomTransition
        this.window!!.attributes = lp
        dialog = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupon_applied_successful_dialog)
        showAmountText()
    }

    private fun showAmountText() {
        // The localized string carries an "{amount}" placeholder replaced textually; amount 150
        // puts "150" in its place.
        findViewById<TextView>(R.id.discounted_value_tv).text =
            context.getString(com.dornerio.tbapp.resource_module.R.string.rupee_amount_nospace).replace(oldValue = "{amount}", newValue = amount.toString())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        // This widens the layout to full width after start, keeping the WRAP_CONTENT height
        // set in init.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
