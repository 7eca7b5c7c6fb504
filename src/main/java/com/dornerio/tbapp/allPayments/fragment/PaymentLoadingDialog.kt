/*
 * Shows a full-screen, transparent, non-cancellable loading overlay. It switches between a spinner
 * and an image-with-text layout depending on which loading stages are active. Callers build it
 * through create, which registers it as an observer of the given lifecycle so that it is dismissed
 * when that lifecycle is destroyed. Display goes only through showForStages, because the plain
 * show override throws.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dornerio.tbapp.payment.R

class PaymentLoadingDialog(context: Context) : Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen),
    LifecycleObserver {

    companion object {

        /**
         * Registering here ties the dialog to the caller's lifecycle; a dialog built with the
         * constructor directly gets no automatic dismissal on destroy.
         */
        fun create(context: Context, lifecycle: Lifecycle): PaymentLoadingDialog {
            return PaymentLoadingDialog(context).also { paymentLoadingDialog ->
                lifecycle.addObserver(paymentLoadingDialog)
            }
        }
    }

    private fun showProgressState() {
        findViewById<ImageView>(R.id.payment_loading_iv).visibility = View.GONE
        findViewById<ProgressBar>(R.id.payment_loading_pb).visibility = View.VISIBLE
        findViewById<TextView>(R.id.loading_description_tv).visibility = View.GONE
    }

    private fun showDescriptionState() {
        findViewById<ImageView>(R.id.payment_loading_iv).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.payment_loading_pb).visibility = View.GONE
        findViewById<TextView>(R.id.loading_description_tv).visibility = View.VISIBLE
    }

    /**
     * Any one of the three stage keys selects the description layout; for example,
     * ["post_payment_status_loading"] shows the image and text. An empty list, or one holding only
     * other keys, falls to the spinner. Calling this again while the dialog is visible just
     * switches the layout.
     */
    @SuppressLint("SetTextI18n")
    fun showForStages(stages: ArrayList<String>) {
        if (!isShowing) {
            // super.show() is needed because the overridden show throws. Showing first also runs
            // onCreate, so the views looked up below already exist.
            super.show()
        }

        when {
            stages.contains("create_product_order_loading") ||
                stages.contains("post_payment_status_loading") ||
                stages.contains("juspay_initiate_loading") -> {
                showDescriptionState()
            }

            else -> {
                showProgressState()
            }
        }
    }

    // Plain show() is not supported; callers must pass the loading stages.
    override fun show() {
        throw IllegalAccessError("Use fun show(list: ArrayList<String)>, for different types of UI.")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Closes the window when the owner is destroyed so it is not left attached to a finished
        // activity.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { w ->
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            w.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            w.setBackgroundDrawableResource(android.R.color.transparent)
        }
        setContentView(R.layout.payment_loading_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
